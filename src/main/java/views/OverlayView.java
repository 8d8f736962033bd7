/*
 * Draws a photo with an overlay picture stretched over the photo's full size at an adjustable
 * alpha. The same drawLayers serves the screen, through a display matrix, and the saved bitmap at
 * the photo's own size.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The overlay tool's view: the photo with an overlay picture stretched over it at the chosen
 * alpha.
 */
public class OverlayView extends View {
    /**
     * Maps photo pixels to view pixels in onDraw only; the saved bitmap ignores it.
     */
    public Matrix matrix;
    public Bitmap bgBitmap;
    public Bitmap overlayBitmap;
    public Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public OverlayView(Context context, Matrix matrix, Bitmap bitmap) {
        super(context);
        this.matrix = matrix;
        this.bgBitmap = bitmap;
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
        invalidate();
    }

    public void setAlphaBitmap(float alpha) {
        // Paint alpha runs from 0 to 255; the float's fraction is dropped.
        overlayPaint.setAlpha((int) alpha);
        invalidate();
    }

    /**
     * The photo with the overlay drawn over it, at the photo's size.
     */
    public Bitmap getBgBitmap() {
        Bitmap result = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawLayers(new Canvas(result));
        return result;
    }

    public final void drawLayers(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        if (overlayBitmap != null) {
            // A null source rect takes the whole overlay and scales it to the photo's bounds,
            // whatever its size.
            canvas.drawBitmap(overlayBitmap, null, new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight()), overlayPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        drawLayers(canvas);
        canvas.restore();
    }
}
