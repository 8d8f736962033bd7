package com.bramerel.editor.features.picphoto.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import cropview.TransformImageView;

/**
 * Keeps a crop rectangle of the target aspect ratio centred in the view and keeps the picture
 * covering it. A target ratio of 0 takes the picture's own ratio.
 */
public class CropImageView extends TransformImageView {
    public final RectF cropRect = new RectF();
    public float targetAspectRatio;
    public int maxResultWidth = 0;
    public int maxResultHeight = 0;
    public float maxScaleMultiplier = 10.0f;
    public float padding;
    public OverlayView overlayView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = 16 * context.getResources().getDisplayMetrics().density;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (imageLaidOut) {
            setupCropBounds();
            setImageToWrapCropBounds(false);
        }
    }

    public float getTargetAspectRatio() {
        if (targetAspectRatio == 0 && viewBitmap != null) {
            return (float) viewBitmap.getWidth() / viewBitmap.getHeight();
        }
        return targetAspectRatio;
    }

    /**
     * The largest rectangle of the target ratio inside the padded view, centred.
     */
    public void setupCropBounds() {
        cropRect.set(cropRectFor(getWidth(), getHeight(), getTargetAspectRatio(), padding));
        if (overlayView != null) {
            overlayView.setupCropBounds();
            overlayView.invalidate();
        }
    }

    public static RectF cropRectFor(int width, int height, float ratio, float padding) {
        float w = width - 2 * padding;
        float h = height - 2 * padding;
        if (ratio <= 0) {
            ratio = w / h;
        }
        float cropW = w;
        float cropH = w / ratio;
        if (cropH > h) {
            cropH = h;
            cropW = h * ratio;
        }
        float left = (width - cropW) / 2f;
        float top = (height - cropH) / 2f;
        return new RectF(left, top, left + cropW, top + cropH);
    }

    /**
     * First placement: the picture is scaled to cover the crop rectangle and centred on it.
     */
    @Override
    public void onImageLaidOut() {
        super.onImageLaidOut();
        setupCropBounds();
        float w = viewBitmap.getWidth();
        float h = viewBitmap.getHeight();
        float scale = Math.max(cropRect.width() / w, cropRect.height() / h);
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - w * scale / 2f, cropRect.centerY() - h * scale / 2f);
        updateMatrix();
    }

    public void cancelAnimations() {
        // Moves are applied at once here, so no animation is ever running.
    }

    public void zoomBy(float deltaScale, float px, float py) {
        if (deltaScale > 1 && getCurrentScale() * deltaScale > getMaxScale()) {
            return;
        }
        postScale(deltaScale, px, py);
    }

    public float getMaxScale() {
        if (viewBitmap == null) {
            return maxScaleMultiplier;
        }
        float minScale = Math.max(cropRect.width() / viewBitmap.getWidth(), cropRect.height() / viewBitmap.getHeight());
        return Math.max(minScale, 1f) * maxScaleMultiplier;
    }

    /**
     * The scale at which the picture just covers the crop rectangle at its current rotation.
     */
    public float getMinScale() {
        if (viewBitmap == null || cropRect.isEmpty()) {
            return getCurrentScale();
        }
        RectF box = cropBoxInImage();
        return getCurrentScale() * Math.max(box.width() / viewBitmap.getWidth(), box.height() / viewBitmap.getHeight());
    }

    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    public void rotateBy(float deltaAngle) {
        postRotate(deltaAngle);
    }

    /**
     * Scales up and moves the picture, the least needed, until it covers the whole crop
     * rectangle. The work is done in the picture's own coordinates, where the picture is the
     * rectangle 0,0 - width,height whatever the rotation.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (viewBitmap == null || cropRect.isEmpty()) {
            return;
        }
        float w = viewBitmap.getWidth();
        float h = viewBitmap.getHeight();
        RectF box = cropBoxInImage();
        float needed = Math.max(box.width() / w, box.height() / h);
        if (needed > 1) {
            postScale(needed, cropRect.centerX(), cropRect.centerY());
            box = cropBoxInImage();
        }
        float dx = 0;
        float dy = 0;
        if (box.left < 0) {
            dx = -box.left;
        } else if (box.right > w) {
            dx = w - box.right;
        }
        if (box.top < 0) {
            dy = -box.top;
        } else if (box.bottom > h) {
            dy = h - box.bottom;
        }
        if (dx != 0 || dy != 0) {
            // Moving the box by (dx, dy) over the picture is moving the picture by the opposite.
            float[] vector = {-dx, -dy};
            currentImageMatrix.mapVectors(vector);
            postTranslate(vector[0], vector[1]);
        }
    }

    public RectF cropBoxInImage() {
        Matrix inverse = new Matrix();
        currentImageMatrix.invert(inverse);
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(corners);
        RectF box = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) {
            box.union(corners[i], corners[i + 1]);
        }
        return box;
    }
}
