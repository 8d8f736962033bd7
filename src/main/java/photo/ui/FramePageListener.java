/*
 * Keeps the frame adapter's selected position in step with the page shown in the pager; scroll
 * progress and state changes are ignored.
 */
package photo.ui;

import androidx.viewpager.widget.ViewPager;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;

public class FramePageListener implements ViewPager.OnPageChangeListener {
    public final FrameFragment fragment;

    public FramePageListener(FrameFragment frameFragment) {
        this.fragment = frameFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Fires for user swipes and programmatic page changes alike.
        fragment.frameAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
