/*
 * When the pager shows a new page, the sticker header highlights the entry with the same index;
 * scroll callbacks do nothing.
 */
package app.collage;

import androidx.viewpager.widget.ViewPager;

public class StickerPageListener implements ViewPager.OnPageChangeListener {

    public final StickerFragment2 fragment;

    public StickerPageListener(StickerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.adapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
