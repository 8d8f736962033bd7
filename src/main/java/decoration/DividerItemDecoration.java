/*
 * Draws divider lines for a grid in a RecyclerView. getItemOffsets reserves space under each cell
 * and to its right, and onDraw paints the two drawables into that space. Both find a cell's column
 * as its adapter position modulo spanCount, so the grid must fill rows left to right with
 * spanCount cells each.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for a grid: horizontalDivider under every cell, verticalDivider right of every
 * cell except those in the last column.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable horizontalDivider, verticalDivider;
    public int spanCount;

    public DividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int spanCount) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 3, positions 2, 5 and 8 fall in column 2, the last one, and get no right
        // gap.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        int right = column == spanCount - 1 ? 0 : verticalDivider.getIntrinsicWidth();
        outRect.set(0, 0, right, horizontalDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            horizontalDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + horizontalDivider.getIntrinsicHeight());
            horizontalDivider.draw(c);
            // Uses the same last-column test as getItemOffsets, so a vertical line is drawn only
            // where space was reserved for it.
            if (parent.getChildAdapterPosition(child) % spanCount != spanCount - 1) {
                verticalDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + verticalDivider.getIntrinsicWidth(), child.getBottom());
                verticalDivider.draw(c);
            }
        }
    }
}
