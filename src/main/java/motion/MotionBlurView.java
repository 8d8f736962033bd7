/*
 * Renders a blurred version of the source at imageWidth x imageHeight and draws it through
 * matrixSetup, with a target icon at the mapped centre in every mode except 3. Setters store a
 * value and call refresh, which marks the cached result dirty. getBitmap re-renders only when the
 * result is dirty or absent, so the work runs on the next draw. Dragging the target only redraws
 * until the finger lifts. render picks the blur by mode and, outside mode 3, blends it over the
 * source with fadeFocal as alpha.
 */
package motion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * The effect tool's blur view. Mode 3 blurs the whole picture, mode 2 is a radial (zoom) blur
 * around the target, mode 1 a motion blur along an angle and mode 0 a focal blur that keeps a
 * circle around the target sharp. The target is moved by touch.
 */
public class MotionBlurView extends View {
    /**
     * Scaled to the image size at render time when its size differs.
     */
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap targetIcon;
    public int imageWidth;
    public int imageHeight;
    /**
     * Maps picture coordinates to view coordinates; the identity until setMatrixSetup is called.
     */
    public Matrix matrixSetup = new Matrix();
    public int modeView = 3;
    /**
     * Starts true, so the first draw renders.
     */
    public boolean dirty = true;

    // target centre in picture coordinates
    public float centerX;
    public float centerY;

    /**
     * Mode 3 radius in units of 1/500 of the longest side.
     */
    public float blur;
    /**
     * Mode 0 radius factor, scaled by 10000 units: 0.001 on a 1000 px picture gives 0.001 * 10000
     * * 2 = 20 px.
     */
    public float blurFocal;
    /**
     * Focal circle radius in units of 1/500 of the longest side; 100 is one fifth of that side.
     */
    public float sizeFocal = 100f;
    public float hardness = 50f;
    /**
     * Alpha of the blurred picture over the source, clamped to 0..255 in fade.
     */
    public float fadeFocal = 255f;
    public float valueBlurRadius;
    public float angleMotion;
    public float motionStrength;
    /**
     * Fraction used for the motion length; it changes only through updateFocal.
     */
    public float motionValue = 0.25f;
    public float focalRatio = 0.25f;

    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MotionBlurView(Context context, Bitmap bitmap, int width, int height, int targetRes) {
        super(context);
        sourceBitmap = bitmap;
        imageWidth = width;
        imageHeight = height;
        centerX = width / 2f;
        centerY = height / 2f;
        targetIcon = BitmapFactory.decodeResource(context.getResources(), targetRes);
    }

    /**
     * Only redraws, because the cached result does not depend on the matrix.
     */
    public void setMatrixSetup(Matrix matrix) {
        matrixSetup = matrix;
        invalidate();
    }

    public void setModeView(int mode) {
        modeView = mode;
        refresh();
    }

    public void setBlur(float value) {
        blur = value;
        refresh();
    }

    public void setBlurFocal(float value) {
        blurFocal = value;
        refresh();
    }

    public void setSizeFocal(float value) {
        sizeFocal = value;
        refresh();
    }

    public void setHardness(float value) {
        hardness = value;
        refresh();
    }

    public void setFadeFocal(float value) {
        fadeFocal = value;
        refresh();
    }

    public void setValueBlurRadius(float value) {
        valueBlurRadius = value;
        refresh();
    }

    public void setAngleMotion(float value) {
        angleMotion = value;
        refresh();
    }

    /**
     * Half the picture's diagonal.
     */
    public float getDistanceMotion() {
        // Example: a 300x400 picture gives 250.
        return (float) Math.hypot(imageWidth, imageHeight) / 2f;
    }

    /**
     * Copies focalRatio into motionValue, which motionBlur reads on the next render.
     */
    public void updateFocal() {
        motionValue = focalRatio;
        refresh();
    }

    public void refresh() {
        dirty = true;
        invalidate();
    }

    public Bitmap getBitmap() {
        if (dirty || resultBitmap == null) {
            resultBitmap = render();
            dirty = false;
        }
        return resultBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(getBitmap(), matrixSetup, paint);
        if (targetIcon != null && modeView != 3) {
            float[] p = {centerX, centerY};
            matrixSetup.mapPoints(p);
            canvas.drawBitmap(targetIcon, p[0] - targetIcon.getWidth() / 2f, p[1] - targetIcon.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted leaves the target unchanged but still consumes the
        // touch.
        if (matrixSetup.invert(inverse)) {
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // Only the initial DOWN is tested; later moves outside the picture are clamped to its
            // edge.
            if (event.getAction() == MotionEvent.ACTION_DOWN && (p[0] < 0 || p[1] < 0 || p[0] > imageWidth || p[1] > imageHeight)) {
                // outside the picture: the controls under the view get the touch
                return false;
            }
            centerX = Math.max(0, Math.min(imageWidth, p[0]));
            centerY = Math.max(0, Math.min(imageHeight, p[1]));
            // Moves only redraw the old result with the icon moved; the costly render waits for
            // the lift.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                refresh();
            } else {
                invalidate();
            }
        }
        return true;
    }

    public final Bitmap render() {
        // A scaled copy is made on each render when the sizes differ.
        Bitmap src = sourceBitmap.getWidth() == imageWidth && sourceBitmap.getHeight() == imageHeight
                ? sourceBitmap : Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, true);
        // For example 1000x750 gives 2, so sizes scale with the picture.
        float unit = Math.max(imageWidth, imageHeight) / 500f;
        Bitmap blurred;
        switch (modeView) {
            case 0:
                blurred = boxBlur(src, Math.round(blurFocal * 10000f * unit));
                blurred = keepFocus(src, blurred);
                break;
            case 1:
                blurred = motionBlur(src);
                break;
            case 2:
                blurred = radialBlur(src, valueBlurRadius);
                break;
            default:
                // Mode 3 and any mode outside 0..2 return the box blur directly, without the fade.
                return boxBlur(src, Math.round(blur * unit));
        }
        return fade(src, blurred);
    }

    /**
     * Draws the blurred picture over the original with the fade as alpha.
     */
    public final Bitmap fade(Bitmap src, Bitmap blurred) {
        // A mutable copy, so the source stays unchanged.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint();
        p.setAlpha(Math.max(0, Math.min(255, Math.round(fadeFocal))));
        new Canvas(out).drawBitmap(blurred, 0, 0, p);
        return out;
    }

    /**
     * Puts the sharp picture back inside the focal circle; hardness sets how much of the radius
     * stays fully sharp.
     */
    public final Bitmap keepFocus(Bitmap src, Bitmap blurred) {
        float unit = Math.max(imageWidth, imageHeight) / 500f;
        float radius = Math.max(1f, sizeFocal * unit);
        // Clamped to 0..0.99 so some soft edge always remains; hardness 50 keeps full sharpness to
        // half the radius, then fades.
        float inner = Math.max(0f, Math.min(0.99f, hardness / 100f));
        Bitmap sharp = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        mask.setShader(new RadialGradient(centerX, centerY, radius, new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT},
                new float[]{0f, inner, 1f}, Shader.TileMode.CLAMP));
        // DST_IN keeps the sharp pixels only where the gradient has alpha, and that result is
        // drawn over the blurred copy.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(sharp).drawRect(0, 0, imageWidth, imageHeight, mask);
        Bitmap out = blurred.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(sharp, 0, 0, null);
        return out;
    }

    /**
     * Averages copies shifted along the angle; motionValue (0..1) of half the diagonal is the
     * length, and the angle runs 0..360 degrees over 0..getDistanceMotion() / 2.
     */
    public final Bitmap motionBlur(Bitmap src) {
        // Example: motionValue 0.25 on 1000x750 gives 0.25 * 625 / 2 = 78.125 px, and therefore 24
        // steps.
        float len = motionValue * getDistanceMotion() / 2f;
        int steps = Math.max(1, Math.min(24, Math.round(len)));
        // angleMotion is scaled so that 0..getDistanceMotion() / 2 maps onto 0..360 degrees.
        double rad = Math.toRadians(angleMotion * 360f / Math.max(1f, getDistanceMotion() / 2f));
        float dx = (float) Math.cos(rad) * len, dy = (float) Math.sin(rad) * len;
        // Offsets run from -0.5 to +0.5 of (dx, dy) as i goes from 0 to steps, centring the streak
        // on the original.
        return average(src, steps, (i, m) -> m.setTranslate(dx * (i / (float) steps - 0.5f), dy * (i / (float) steps - 0.5f)));
    }

    /**
     * Averages copies zoomed about the target by up to 1 + strength * 4.
     */
    public final Bitmap radialBlur(Bitmap src, float strength) {
        float zoom = strength * 4f;
        // Example: strength 0.05 gives zoom 0.2 and 20 steps, scaling from 1.0 up to 1.2.
        int steps = Math.max(1, Math.min(24, Math.round(zoom * 100f)));
        return average(src, steps, (i, m) -> {
            float s = 1f + zoom * i / steps;
            m.setScale(s, s, centerX, centerY);
        });
    }

    public interface StepMatrix {
        void set(int step, Matrix matrix);
    }

    /**
     * Averages steps + 1 layers. stepMatrix sets the transform of each step i.
     */
    public final Bitmap average(Bitmap src, int steps, StepMatrix stepMatrix) {
        int w = src.getWidth(), h = src.getHeight();
        // Four sums per pixel, in alpha, red, green, blue order.
        long[] acc = new long[w * h * 4];
        int[] px = new int[w * h];
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        Matrix m = new Matrix();
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i <= steps; i++) {
            layer.eraseColor(Color.TRANSPARENT);
            // The unshifted copy fills the areas the transformed copy leaves uncovered, so the
            // edges do not fade to transparent.
            canvas.drawBitmap(src, 0, 0, null);
            stepMatrix.set(i, m);
            canvas.drawBitmap(src, m, p);
            layer.getPixels(px, 0, w, 0, 0, w, h);
            for (int k = 0; k < px.length; k++) {
                int c = px[k];
                acc[k * 4] += Color.alpha(c);
                acc[k * 4 + 1] += Color.red(c);
                acc[k * 4 + 2] += Color.green(c);
                acc[k * 4 + 3] += Color.blue(c);
            }
        }
        // Integer division truncates each channel's average.
        int n = steps + 1;
        for (int k = 0; k < px.length; k++) {
            px[k] = Color.argb((int) (acc[k * 4] / n), (int) (acc[k * 4 + 1] / n), (int) (acc[k * 4 + 2] / n), (int) (acc[k * 4 + 3] / n));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Three passes of a horizontal and vertical box blur (close to a gaussian).
     */
    public static Bitmap boxBlur(Bitmap src, int radius) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns an unblurred copy.
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        // Each pass goes horizontally into tmp and vertically back into px, so the final result
        // ends up in px.
        for (int pass = 0; pass < 3; pass++) {
            boxPass(px, tmp, w, h, radius, true);
            boxPass(tmp, px, w, h, radius, false);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Sliding-window average along each row or column. Indices past either end are clamped to the
     * border pixel.
     */
    public static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            // Builds the window for position 0, covering -r..r with clamped indices.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, Math.max(0, Math.min(len - 1, i)), w, horizontal)];
                a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
            }
            // The divisor is the same at the edges because clamped border pixels are counted
            // repeatedly.
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                // Writes position i, then slides the window by dropping i - r and adding i + r +
                // 1; with r = 1, position 0 averages in[0], in[0] and in[1].
                out[index(line, i, w, horizontal)] = (int) (a / n) << 24 | (int) (rr / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                int cOut = in[index(line, Math.max(0, i - r), w, horizontal)];
                int cIn = in[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                rr += ((cIn >> 16) & 255) - ((cOut >> 16) & 255);
                g += ((cIn >> 8) & 255) - ((cOut >> 8) & 255);
                b += (cIn & 255) - (cOut & 255);
            }
        }
    }

    /**
     * A horizontal line is a row and a vertical line is a column of the row-major array.
     */
    public static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
