/*
 * Insets every RecyclerView item by 10 pixels on each side.
 */
package app.collage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    public SpacingItemDecoration(int margin, boolean flag) {
        super();

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Resets the rectangle, then sets each side to 10, so neighbouring items end up 20 pixels
        // apart.
        outRect.set(0, 0, 0, 0);

        outRect.bottom = 10;
        outRect.right = 10;
        outRect.left = 10;
        outRect.top = 10;

    }
}
