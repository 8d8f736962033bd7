/*
 * Reacts to taps in TextDrawFragment's font grid. It records the new selection, moves the
 * highlight between grid rows and applies the chosen typeface to whichever text input the fragment
 * bound. TextDrawFragment installs this handler as the FontAdapter's listener, so the
 * onSelectionChanged call made from onFontSelected comes back into this same object.
 */
package text.draw.ui;

import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.media.c_2;

import editor.ui.FontAdapter;
import photoBeautyPlus.makeup.camera.R;

public class FontSelectHandler implements FontAdapter.OnFontSelectedListener{
    public final TextDrawFragment owner;

    public FontSelectHandler(TextDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFontSelected(int n) {
        FontAdapter fontHolderAdapter = this.owner.fontAdapter;
        int n2 = fontHolderAdapter.selectedPosition;
        // The old position is saved before it is overwritten, so the previous row's highlight can
        // be cleared. For example, moving from 2 to 5 clears row 2 and highlights row 5.
        fontHolderAdapter.selectedPosition = n;
        FontAdapter.OnFontSelectedListener onFontSelectedListener = fontHolderAdapter.listener;
        if (onFontSelectedListener != null) {
            onFontSelectedListener.onSelectionChanged(n2, n);
        }

        // The typeface is loaded from assets again on every tap, using the font_text folder and
        // the name at fonts[n].
        Typeface fontType = Typeface.createFromAsset(this.owner.getActivity().getAssets(), c_2.b("font_text/").append(this.owner.fonts[n]).toString());
        // Matches the API-level split in onCreateView, where only one of the two inputs is bound.
        if (Build.VERSION.SDK_INT >= 21)  {
            this.owner.strokedInput.setTypeface(fontType);
            this.owner.strokedInput.requestLayout();
        } else {
            this.owner.plainInput.setTypeface(fontType);
            this.owner.plainInput.requestLayout();
        }
    }

    @Override
    public void onSelectionChanged(int n, int n2) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so those
        // rows are skipped. Tapping the row that is already selected clears its background to
        // transparent and then highlights it again.
        FontAdapter.FontViewHolder fontHolder = (FontAdapter.FontViewHolder)this.owner.reFont.findViewHolderForAdapterPosition(n);
        if (fontHolder != null) {
            fontHolder.layout.setBackgroundColor(0);
        }

        FontAdapter.FontViewHolder fontHolder2 = (FontAdapter.FontViewHolder)this.owner.reFont.findViewHolderForAdapterPosition(n2);
        if (fontHolder2 != null) {
            fontHolder2.layout.setBackgroundResource(R.drawable.selected_color_blue);
        }

    }
}
