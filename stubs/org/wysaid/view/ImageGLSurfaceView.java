// Stand-in for CGE's org.wysaid.view.ImageGLSurfaceView (no GL here): a plain View that keeps and
// draws its bitmap as the display mode says; filter configs leave the pixels as they are, and work
// queued for the GL thread runs at once.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.nativePort.CGEImageHandler;

public class ImageGLSurfaceView extends View {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public CGEImageHandler mImageHandler;
    public Bitmap bitmap;
    public String filterConfig;
    public float filterIntensity = 1f;
    public DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(final OnSurfaceCreatedCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.surfaceCreated();
                }
            });
        }
    }

    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        invalidate();
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
        invalidate();
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void lazyFlush(boolean shouldProcess, Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void queueEvent(Runnable runnable) {
        runnable.run();
    }

    public void requestRender() {
        invalidate();
    }

    /**
     * Unlike Android's GLSurfaceView, whose onPause and onResume pause and resume its render
     * thread, onPause and onResume here do nothing, because this stub has no render thread.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float w = getWidth(), h = getHeight();
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        RectF dst = new RectF(0, 0, w, h);
        if (displayMode != DisplayMode.DISPLAY_SCALE_TO_FILL) {
            float scale = displayMode == DisplayMode.DISPLAY_ASPECT_FIT ? Math.min(w / bw, h / bh) : Math.max(w / bw, h / bh);
            float dw = bw * scale, dh = bh * scale;
            dst.set((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
        }
        canvas.drawBitmap(bitmap, null, dst, null);
    }
}
