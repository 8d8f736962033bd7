/*
 * Narrows or widens a vertical band of the picture by the slider's scale while the parts left and
 * right of it keep their size. The band edges live in the overlay's left and right fields, in
 * pixels of the unchanged source bitmap. A touch moves one edge and rebuilds the preview through
 * render. Each render draws from the source, so renders never stack on each other. render stores
 * its output in defaultBitmap, and onClick copies that into the activity only for the done or
 * primary button.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.TouchImageView;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import overlay.OverlayPainter;

/**
 * The refine tool of the slim-body screen: a vertical band of the picture, whose edges the user
 * drags, is narrowed or widened by the slider while the rest keeps its size. Done keeps the
 * result, cancel drops it; pressing the compare button shows the picture as it was.
 */
public class PreviewImageHolder implements View.OnClickListener, TouchImageView.OnTouchInterface, SlimBodyActivity.Tool {
    public final SlimBodyActivity activity;
    public final TouchImageView imageView;
    public final OverlayPainter overlay;
    public Bitmap bitmap;
    public Bitmap pressedBitmap;
    public Bitmap defaultBitmap;
    public ConstraintLayout bottomUtils;
    public FrameLayout cancelButton;
    public FrameLayout doneButton;
    public StartPointSeekBar seekBar;
    public Paint linePaint;
    public Paint dashedPaint;
    public float scale = 1.0f;

    public PreviewImageHolder(SlimBodyActivity activity) {
        this.activity = activity;
        this.imageView = activity.imageView;
        // bitmap is the source every render reads, so the band is always scaled from the unedited
        // picture; defaultBitmap starts as the same picture, so done without any edit keeps it
        // unchanged.
        this.bitmap = activity.bitmap;
        this.pressedBitmap = activity.bitmap;
        this.defaultBitmap = activity.bitmap;
        this.overlay = new OverlayPainter(activity, this);
        // The edges start at a third and two thirds of the width, e.g. 300 and 600 for a 900 px
        // picture.
        this.overlay.left = this.bitmap.getWidth() / 3.0f;
        this.overlay.right = this.bitmap.getWidth() * 2.0f / 3.0f;
        // The overlay stays in the container until onClick removes it, on done and on cancel
        // alike.
        activity.imageContainer.addView(this.overlay);
    }

    /**
     * Rebuilds the preview: left part, band scaled by scale, right part.
     */
    public void render() {
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        int left = (int) this.overlay.left;
        int right = (int) this.overlay.right;
        // Worked example: width 900, left 300, right 600 and scale 1.2 give band round(300 * 1.2)
        // = 360 and an output width of 900 - 300 + 360 = 960.
        int band = Math.round((right - left) * this.scale);
        // The floor of 1 keeps createBitmap from getting a zero width, e.g. when the band spans
        // the whole width and scale is 0.
        Bitmap result = Bitmap.createBitmap(Math.max(1, width - (right - left) + band), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(this.bitmap, new Rect(0, 0, left, height), new RectF(0, 0, left, height), paint);
        // With the example numbers the band's source columns 300..600 land on 300..660, and the
        // right part 600..900 lands on 660..960.
        canvas.drawBitmap(this.bitmap, new Rect(left, 0, right, height), new RectF(left, 0, left + band, height), paint);
        canvas.drawBitmap(this.bitmap, new Rect(right, 0, width, height), new RectF(left + band, 0, left + band + width - right, height), paint);
        this.defaultBitmap = result;
        this.imageView.setImageBitmap(result);
        refreshOverlay();
    }

    public void refreshOverlay() {
        // Copying the image view's matrix after the new bitmap is set keeps the drawn edges on top
        // of the picture as it is zoomed or panned.
        this.overlay.imageMatrix.set(this.imageView.getImageMatrix());
        this.overlay.invalidate();
    }

    /**
     * Moves the band edge nearest to the touch.
     */
    @Override
    public void onTouch(MotionEvent event) {
        Matrix inverse = new Matrix();
        this.imageView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        // The inverted image matrix turns the touch from view coordinates into bitmap pixels, and
        // the clamp keeps it within 0..width.
        inverse.mapPoints(point);
        float x = Math.max(0.0f, Math.min(this.bitmap.getWidth(), point[0]));
        // The nearer edge moves; on a tie the right edge moves. Each edge is held so it cannot
        // pass the other, so left never exceeds right.
        if (Math.abs(x - this.overlay.left) < Math.abs(x - this.overlay.right)) {
            this.overlay.left = Math.min(x, this.overlay.right);
        } else {
            this.overlay.right = Math.max(x, this.overlay.left);
        }
        render();
    }

    @Override
    public void onClick(View view) {
        if (view == this.doneButton || view == this.activity.primaryButton) {
            this.activity.bitmap = this.defaultBitmap;
        }
        this.activity.imageContainer.removeView(this.overlay);
        this.activity.closeTool();
    }
}
