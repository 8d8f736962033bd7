/*
 * Gives each item a fixed 15-pixel left offset and no top, right or bottom spacing.
 */
package photo.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public SpacingDecoration(int in) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(15, 0, 0, 0);
    }
}
