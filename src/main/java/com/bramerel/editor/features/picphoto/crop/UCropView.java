/*
 * Builds the crop screen's pair of views in code: a GestureCropImageView and an OverlayView,
 * linked to each other and both stretched over this frame. Callers reach them through the getters.
 */
package com.bramerel.editor.features.picphoto.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The crop picture with the overlay on top, both filling this frame.
 */
public class UCropView extends FrameLayout {
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        // The links go both ways so each view can reach the other; OverlayView uses its link to
        // fall back to the picture view's ratio.
        overlayView.cropImageView = cropImageView;
        cropImageView.overlayView = overlayView;
        addView(cropImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it draws on top of the picture.
        addView(overlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
