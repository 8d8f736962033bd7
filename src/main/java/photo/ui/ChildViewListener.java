/*
 * Gives each sticker added to the watched container a touch-up callback; removals need no work.
 */
package photo.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;

import sticker.StickerItemView;

public class ChildViewListener implements ViewGroup.OnHierarchyChangeListener {
    public final FrameFragment fragment;

    public ChildViewListener(FrameFragment frameFragment) {
        this.fragment = frameFragment;
    }

    @Override
    public void onChildViewAdded(View view, View view2) {
        ((StickerItemView) view2).setOnDecorateViewTouchUp(new com.applovin.exoplayer2.e.b.c_2(this, 10));
    }

    @Override
    public void onChildViewRemoved(View view, View view2) {
    }
}
