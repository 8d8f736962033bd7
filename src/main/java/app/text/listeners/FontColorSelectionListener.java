/*
 * Handles a font pick. It moves the adapter's selected position, tells the adapter's listener the
 * old and new positions, then loads the font asset and applies it to the selected overlay.
 * onSelectionChanged repaints those two rows by finding their view holders in fontList.
 */
package app.text.listeners;

import androidx.fragment.app.FragmentActivity;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import editor.ui.FontAdapter;
import font.FontLoader;
import overlay.TextOverlayView;
import photoBeautyPlus.makeup.camera.R;

public class FontColorSelectionListener implements FontAdapter.OnFontSelectedListener {
    public final TextFragment fragment;

    public FontColorSelectionListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(int position) {
        FontAdapter fontAdapter = fragment.fontAdapter;
        // The old position is saved before it is overwritten, so the listener can clear that row's
        // highlight.
        int lastSelected = fontAdapter.selectedPosition;
        fontAdapter.selectedPosition = position;
        if (fontAdapter.listener != null) {
            fontAdapter.listener.onSelectionChanged(lastSelected, position);
        }
        FragmentActivity activity = fragment.activity;
        TextOverlayView textOverlay = fragment.selectedText;
        String[] fontNames = fragment.fontNames;
        // The asset path is "font_text/" plus the name at the picked index. The font is applied
        // only when loadTypeface returns non-null, so a font that fails to load leaves the current
        // one in place.
        if (FontLoader.loadTypeface(activity, "font_text/" + fontNames[position]) != null) {
            textOverlay.getTextData().setTextFont("font_text/" + fontNames[position], activity);
            textOverlay.invalidate();
        }
    }

    @Override
    public void onSelectionChanged(int lastSelected, int currentSelected) {
        // findViewHolderForAdapterPosition returns null for rows not currently laid out, so
        // off-screen rows are skipped.
        FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) fragment.fontList.findViewHolderForAdapterPosition(lastSelected);
        if (holder != null) {
            // Color 0 is fully transparent, which removes the highlight.
            holder.layout.setBackgroundColor(0);
        }
        FontAdapter.FontViewHolder holder2 = (FontAdapter.FontViewHolder) fragment.fontList.findViewHolderForAdapterPosition(currentSelected);
        if (holder2 != null) {
            holder2.layout.setBackgroundResource(R.drawable.selected_color_blue);
        }
    }
}
