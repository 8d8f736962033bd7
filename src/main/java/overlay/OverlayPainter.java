package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import app.preview.PreviewImageHolder;

/**
 * Drawn over the picture in the refine tool: the two edges of the band that the slider
 * narrows or widens (linePaint) and its middle (dashedPaint), in picture coordinates.
 */
public class OverlayPainter extends View {
    public Paint linePaint;
    public Paint dashedPaint;
    public PreviewImageHolder holder;
    public Matrix imageMatrix = new Matrix();
    public float left;
    public float right;

    public OverlayPainter(Context context, PreviewImageHolder holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.linePaint == null || this.holder.bitmap == null) {
            return;
        }
        float[] points = {this.left, 0.0f, this.left, this.holder.bitmap.getHeight(),
                this.right, 0.0f, this.right, this.holder.bitmap.getHeight(),
                (this.left + this.right) / 2.0f, 0.0f, (this.left + this.right) / 2.0f, this.holder.bitmap.getHeight()};
        this.imageMatrix.mapPoints(points);
        canvas.drawLine(points[0], points[1], points[2], points[3], this.linePaint);
        canvas.drawLine(points[4], points[5], points[6], points[7], this.linePaint);
        canvas.drawLine(points[8], points[9], points[10], points[11], this.dashedPaint);
    }

    /**
     * The slider value (0..100, 50 keeps the width) scales the band from half to one and a half
     * times its width.
     */
    public void setValue(double value) {
        this.holder.scale = (float) (0.5d + value / 100.0d);
        this.holder.render();
    }
}
