/*
 * Connects the brush fragment's type list and its colour picker to the paint view. A tapped row
 * moves the highlight and loads that row's bitmaps, and a picked colour is set on the paint view
 * directly.
 */
package app.brushcolor;

import android.content.DialogInterface;

import app.editor.BackgroundAdapter;

import colorpicker.ColorPickerCallback;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.BrushFragment;

import itemlistener.OnItemSelectedListener;

/**
 * Brush tool: a tapped texture folder becomes the custom brush, and the colour picked in the
 * picker becomes the paint colour.
 */
public class BrushColorListener implements OnItemSelectedListener, ColorPickerCallback {
    public final BrushFragment fragment;

    public BrushColorListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        BackgroundAdapter adapter = fragment.brushTypeAdapter;
        // The old position is kept so that both rows redraw, one losing the highlight and one
        // gaining it.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        // setBitmaps reads fragment.brushBitmaps only after loadBrushBitmaps has run for the
        // tapped row.
        fragment.loadBrushBitmaps(position);
        fragment.paintView.setBitmaps(fragment.brushBitmaps);
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        fragment.paintView.setColor(selectedColor);
    }
}
