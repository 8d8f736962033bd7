package com.bramerel.editor.features.picphoto.view;

import android.content.Context;
import android.util.AttributeSet;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The stretch screen's picture view; the deform filter renders into it.
 */
public class ImageHandleGLSurfaceView extends ImageGLSurfaceView {
    public ImageHandleGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
