/*
 * Keeps a sharp and a blurred copy of the picture and composes them: the front copy is masked by a
 * gradient shaped as a band or a circle, then drawn over the back copy. The band is held in
 * centerX, centerY, bandHalf and angle, all in bitmap pixels, since the view is measured to the
 * bitmap and draws at the origin. A touch picks a handle on down, and later moves drag, resize or
 * rotate the band. Every draw rebuilds the composite, while the blur is recomputed only when the
 * radius changes.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tilt shift: the picture stays sharp inside a band (mode -1, linear) or a circle (mode -2,
 * radial) and is blurred outside it, with a soft edge between. One finger moves the band; the
 * top and bottom handles widen or narrow it, the rotate handle turns the linear band. The demo
 * swaps the two layers, so the blur goes inside instead.
 */
public class TiltShiftView extends View {
    public Bitmap sourceBitmap;
    public Bitmap foregroundBitmap;
    public Bitmap backgroundBitmap;
    public boolean swapped;
    public int mode = -1;
    public int radius = 10;
    public float centerX;
    public float centerY;
    /**
     * Half the sharp width of the band, or the circle's radius, not counting the feather.
     */
    public float bandHalf;
    public float angle;
    public Bitmap bottomIcon;
    public Bitmap topIcon;
    public Bitmap rotateIcon;
    /**
     * 0 drags the band, 1 resizes it and 2 rotates it; chosen again on each down.
     */
    public int touchMode;
    public float lastX;
    public float lastY;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public TiltShiftView(Context context, Bitmap bitmap, int bottomIconId, int topIconId, int rotateIconId) {
        super(context);
        sourceBitmap = bitmap;
        bottomIcon = BitmapFactory.decodeResource(getResources(), bottomIconId);
        topIcon = BitmapFactory.decodeResource(getResources(), topIconId);
        rotateIcon = BitmapFactory.decodeResource(getResources(), rotateIconId);
        centerX = bitmap.getWidth() / 2f;
        centerY = bitmap.getHeight() / 2f;
        // For a 600 by 900 picture the band starts 100 pixels either side of the centre.
        bandHalf = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 6f;
        foregroundBitmap = bitmap;
        backgroundBitmap = blur(bitmap, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored so touch coordinates match bitmap pixels one to one.
        setMeasuredDimension(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Always blurs the untouched source, so repeated radius changes never compound.
        Bitmap blurred = blur(sourceBitmap, radius);
        if (swapped) {
            foregroundBitmap = blurred;
            backgroundBitmap = sourceBitmap;
        } else {
            foregroundBitmap = sourceBitmap;
            backgroundBitmap = blurred;
        }
        invalidate();
    }

    /**
     * The background layer, with the foreground layer shown inside the band.
     */
    public Bitmap getBitmapResult() {
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // A mutable copy, because DST_IN rewrites the layer's alpha and the foreground may be the
        // source bitmap itself.
        Bitmap layer = foregroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint mask = new Paint();
        mask.setShader(bandShader());
        // DST_IN keeps each layer pixel scaled by the mask's alpha, so the foreground shows only
        // in the band; the black colour itself is discarded.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(layer).drawPaint(mask);
        canvas.drawBitmap(layer, 0, 0, paint);
        return result;
    }

    /**
     * Opaque inside the band, fading to transparent over a further half band.
     */
    public Shader bandShader() {
        float feather = bandHalf / 2f;
        if (mode == -2) {
            float outer = bandHalf + feather;
            // With bandHalf 100 the circle is opaque out to 100 pixels and fades out by 150; the
            // middle stop is 100 / 150.
            return new RadialGradient(centerX, centerY, outer, new int[]{0xFF000000, 0xFF000000, 0x00000000},
                    new float[]{0, bandHalf / outer, 1}, Shader.TileMode.CLAMP);
        }
        double rad = Math.toRadians(angle);
        // (nx, ny) is the unit normal to the band direction (cos, sin), so the gradient runs
        // across the band.
        float nx = (float) -Math.sin(rad);
        float ny = (float) Math.cos(rad);
        float outer = bandHalf + feather;
        // The gradient spans 2 * outer: for bandHalf 100 that is 300 pixels with inner = 50 / 300.
        // It is opaque from 50 to 250, which is 100 either side of the centre, and clamped
        // transparent beyond.
        float inner = feather / (2 * outer);
        return new LinearGradient(centerX - nx * outer, centerY - ny * outer, centerX + nx * outer, centerY + ny * outer,
                new int[]{0x00000000, 0xFF000000, 0xFF000000, 0x00000000}, new float[]{0, inner, 1 - inner, 1}, Shader.TileMode.CLAMP);
    }

    public float[] handle(int which) {
        double rad = Math.toRadians(angle);
        float nx = (float) -Math.sin(rad);
        float ny = (float) Math.cos(rad);
        // Handles 0 and 1 sit on the two band edges along the normal; any other value gives the
        // rotate handle, bandHalf out along the band direction.
        if (which == 0) {
            return new float[]{centerX - nx * bandHalf, centerY - ny * bandHalf};
        } else if (which == 1) {
            return new float[]{centerX + nx * bandHalf, centerY + ny * bandHalf};
        }
        return new float[]{centerX + (float) Math.cos(rad) * bandHalf, centerY + (float) Math.sin(rad) * bandHalf};
    }

    public boolean near(float[] point, float x, float y, Bitmap icon) {
        // A square hit box reaching the icon's larger side in each direction, wider than the drawn
        // icon.
        float reach = Math.max(icon.getWidth(), icon.getHeight());
        return Math.abs(point[0] - x) < reach && Math.abs(point[1] - y) < reach;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The edge handles are tested first, so they win where they overlap the rotate
                // handle, which counts only in linear mode.
                if (near(handle(0), x, y, topIcon) || near(handle(1), x, y, bottomIcon)) {
                    touchMode = 1;
                } else if (mode == -1 && near(handle(2), x, y, rotateIcon)) {
                    touchMode = 2;
                } else {
                    touchMode = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // The distance from the centre becomes the new half width, held to at least 10
                    // pixels.
                    bandHalf = Math.max(10, (float) Math.hypot(x - centerX, y - centerY));
                } else if (touchMode == 2) {
                    // The rotate handle lies along the band direction, so this angle keeps it
                    // under the finger.
                    angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                } else {
                    // Moves by the step since the previous event; down also records lastX and
                    // lastY, so the first move starts from the touch point.
                    centerX += x - lastX;
                    centerY += y - lastY;
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(getBitmapResult(), 0, 0, paint);
        drawIcon(canvas, topIcon, handle(0));
        drawIcon(canvas, bottomIcon, handle(1));
        if (mode == -1) {
            drawIcon(canvas, rotateIcon, handle(2));
        }
    }

    public void drawIcon(Canvas canvas, Bitmap icon, float[] point) {
        canvas.drawBitmap(icon, point[0] - icon.getWidth() / 2f, point[1] - icon.getHeight() / 2f, paint);
    }

    /**
     * Two passes of a box blur in each direction, close to a gaussian of the given radius.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] temp = new int[w * h];
            for (int pass = 0; pass < 2; pass++) {
                // Each pass blurs rows into temp and then the columns of temp back into pixels, so
                // pixels ends up holding the result.
                boxBlur(pixels, temp, w, h, radius, true);
                boxBlur(temp, pixels, w, h, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    public static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int span = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                // Seeds the window for position 0; indexes before the start clamp to the first
                // pixel, so that edge counts r + 1 times.
                int p = in[index(line, Math.max(0, Math.min(length - 1, i)), w, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Each sum divided by span gives the mean: with r = 1 and red values 0, 90, 180,
                // the first output is (0 + 0 + 90) / 3 = 30.
                out[index(line, i, w, horizontal)] = (int) (a / span) << 24 | (int) (red / span) << 16 | (int) (green / span) << 8 | (int) (blue / span);
                int add = in[index(line, Math.min(length - 1, i + r + 1), w, horizontal)];
                // Slides the window one step, adding the next pixel and dropping the oldest,
                // clamped at both ends the same way as the seed.
                int drop = in[index(line, Math.max(0, i - r), w, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                green += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                blue += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }

    public static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
