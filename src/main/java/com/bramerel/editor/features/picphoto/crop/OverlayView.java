/*
 * Draws the crop frame over the picture: a dimmed surround, a thirds grid and a frame around
 * cropViewRect. setupCropBounds recomputes the rectangle from the view size, the padding and the
 * aspect ratio, either after a layout change or when a new ratio is set, and onDraw only reads it.
 * When this view has no ratio of its own, the ratio comes from the linked cropImageView.
 */
package com.bramerel.editor.features.picphoto.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the crop rectangle and draws its frame and a 3x3 grid. The rectangle is
 * the one CropImageView computes for the same size and ratio.
 */
public class OverlayView extends View {
    /**
     * Live crop bounds in view pixels. They stay empty until the first layout, and while empty
     * onDraw dims the whole view. getCropViewRect hands out this same object, so holders see later
     * updates.
     */
    public final RectF cropViewRect = new RectF();
    /**
     * 0 means unset, and setupCropBounds then takes the ratio from cropImageView.
     */
    public float targetAspectRatio;
    public CropImageView cropImageView;
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float padding;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inset of the crop rect in pixels, 16 dp; on a density-2 screen that is 32 px.
        padding = 16 * context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x8C000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        setupCropBounds();
        invalidate();
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /**
     * Returns without change while the view has no size, so a ratio set before layout is applied
     * later by onLayout.
     */
    public void setupCropBounds() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float ratio = targetAspectRatio;
        if (ratio == 0 && cropImageView != null) {
            ratio = cropImageView.getTargetAspectRatio();
        }
        cropViewRect.set(CropImageView.cropRectFor(getWidth(), getHeight(), ratio, padding));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes only when the bounds changed; layouts that change nothing leave cropViewRect
        // as it is.
        if (changed) {
            setupCropBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save and restore keep the DIFFERENCE clip limited to the dimming, so it does not
        // affect the grid and frame drawn after it.
        canvas.save();
        Path hole = new Path();
        hole.addRect(cropViewRect, Path.Direction.CW);
        // DIFFERENCE keeps everything except the rectangle, so drawColor below dims only the area
        // outside the crop.
        canvas.clipPath(hole, Region.Op.DIFFERENCE);
        canvas.drawColor(dimPaint.getColor());
        canvas.restore();
        // Thirds of the crop size: for a 300x150 rect the vertical lines fall at left+100 and
        // left+200, and the horizontal ones at top+50 and top+100.
        float w = cropViewRect.width() / 3f;
        float h = cropViewRect.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(cropViewRect.left + w * i, cropViewRect.top, cropViewRect.left + w * i, cropViewRect.bottom, gridPaint);
            canvas.drawLine(cropViewRect.left, cropViewRect.top + h * i, cropViewRect.right, cropViewRect.top + h * i, gridPaint);
        }
        // Drawn last so the frame sits over the ends of the grid lines.
        canvas.drawRect(cropViewRect, framePaint);
    }
}
