/*
 * Handles two border-screen buttons, told apart by the index set at construction. Index 0 sets
 * view mode -1, which is the radius mode for the third slider, relabels that slider and marks the
 * outside button. Any other index opens a colour picker.
 */
package listener;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

import photoBeautyPlus.makeup.camera.R;

/**
 * Index 0 selects the outside tab. Index 1 picks the inner border's colour from the palette.
 */
public class SelectionClickListener implements View.OnClickListener {
    public final BorderFragment fragment;
    public final int index;

    public SelectionClickListener(BorderFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            fragment.borderView.setMode(-1);
            fragment.tvRadius.setText("Radius");
            fragment.buttonOutside.setSelected(true);
            fragment.buttonInside.setSelected(false);
        } else {
            // Each entry goes to Color.parseColor, which throws IllegalArgumentException on a
            // string it cannot parse, so the array must hold valid colour strings.
            String[] colors = view.getResources().getStringArray(R.array.list_colors);
            new AlertDialog.Builder(view.getContext())
                    .setTitle("Choose color")
                    .setItems(colors, (dialog, which) -> fragment.borderView.setInnerColor(Color.parseColor(colors[which])))
                    .show();
        }
    }
}
