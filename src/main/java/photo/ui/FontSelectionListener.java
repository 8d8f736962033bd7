/*
 * Applies a chosen font to the selected sticker and moves the list's highlight. onFontSelected
 * sets the typeface and starts a 200 ms animation that AnimatorEndListener follows with a second.
 * It then records the new position in the adapter and reports the old and new positions to the
 * adapter's listener, and onSelectionChanged repaints the two affected rows.
 */
package photo.ui;

import android.animation.ValueAnimator;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import editor.ui.FontAdapter;
import photoBeautyPlus.makeup.camera.R;
import sticker.StickerView;

public class FontSelectionListener implements FontAdapter.OnFontSelectedListener {
    public final CalloutDetailsFragment fragment;

    public FontSelectionListener(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(int position) {
        StickerView stickerView = fragment.selectedView;
        // With no sticker selected nothing changes, not even the highlighted font.
        if (stickerView != null) {
            stickerView.setTypeface(fragment.fontAdapter.createTypeface(fragment.fontNames[position]));
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 20.0f);
            animator.setDuration(200);
            animator.addUpdateListener(new com.applovin.exoplayer2.ui.m_2(fragment, 3));
            animator.addListener(new AnimatorEndListener(fragment));
            animator.start();
            FontAdapter fontAdapter = fragment.fontAdapter;
            // Read before it is overwritten; choosing font 5 after font 2 reports (2, 5).
            int previousPosition = fontAdapter.selectedPosition;
            fontAdapter.selectedPosition = position;
            FontAdapter.OnFontSelectedListener listener = fontAdapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(previousPosition, position);
            }
        }
    }

    @Override
    public void onSelectionChanged(int oldPosition, int newPosition) {
        FontAdapter.FontViewHolder viewHolder = (FontAdapter.FontViewHolder) fragment.reFont.findViewHolderForAdapterPosition(oldPosition);
        // Rows scrolled off screen have no holder and are skipped; color 0 makes the background
        // transparent.
        if (viewHolder != null) {
            viewHolder.layout.setBackgroundColor(0);
        }
        FontAdapter.FontViewHolder newViewHolder = (FontAdapter.FontViewHolder) fragment.reFont.findViewHolderForAdapterPosition(newPosition);
        if (newViewHolder != null) {
            newViewHolder.layout.setBackgroundResource(R.drawable.selected_color_blue);
        }
    }
}
