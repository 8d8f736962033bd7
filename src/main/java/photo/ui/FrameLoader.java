/*
 * Loads a chosen frame image from the app assets and hands it to the frame fragment, then switches
 * the fragment from the frame picker to the image preview.
 */
package photo.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;

import java.io.IOException;
import java.io.InputStream;

import frame.FrameItem;
import text.draw.ui.ColorItemCallback;

public class FrameLoader implements ColorItemCallback {
    public final FrameFragment fragment;

    public FrameLoader(FrameFragment frameFragment) {
        this.fragment = frameFragment;
    }

    @Override
    public void apply(FrameItem frameItem, int position) {
        Context context = fragment.getContext();
        String path = frameItem.assetPath;
        AssetManager assets = context.getAssets();
        Bitmap bitmap = null;
        // try-with-resources closes the stream; a missing asset and undecodable data both leave
        // bitmap null.
        try (InputStream in = assets.open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            fragment.setFrame(position, (Bitmap) null, (Bitmap) null);
        } else {
            // A same-size companion bitmap filled with one color; a 1080x1920 frame gets a
            // 1080x1920 fill.
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap2).drawColor(-16777216);
            fragment.setFrame(position, bitmap, bitmap2);
        }
        // These visibility changes run whether or not the frame loaded, so a failed load still
        // leaves the picker hidden.
        fragment.imbChooseFrame.setVisibility(View.VISIBLE);
        fragment.transparentFrame.setVisibility(View.VISIBLE);
        fragment.frameCategory.setVisibility(View.GONE);
        fragment.mViewPager.setVisibility(View.GONE);
        fragment.mViewImage.setVisibility(View.VISIBLE);
        fragment.mBtnOk.setVisibility(View.VISIBLE);
    }
}
