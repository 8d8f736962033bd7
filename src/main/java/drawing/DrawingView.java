/*
 * Renders an effect version of a picture on the CPU and draws it through a matrix. render reads
 * every pixel into an array, builds each output pixel from the source according to mode and the
 * 0..100 amount, and writes the result into a new bitmap. The result is cached in resultBitmap;
 * setMode and setTranslateValues clear that cache so the next onDraw renders again. Each pixel
 * keeps its alpha, and neighbour reads go through at, which clamps coordinates to the picture's
 * edge.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * The effect tool's glitch view: shows the picture through one of the glitch modes (0 RGB, 1 RB,
 * 2 GB, 3 RG channel shifts, 4 negative, 5 swirl, 6 pixel, 9 emboss, 10 sepia, 11 bulge,
 * 12 cross, 13 glitch, 14 neon, 15 droste, 16 scanline, 17 red paper, 18 colour tint, 19 TV VHS)
 * with the translate value (0..100) as its amount.
 */
public class DrawingView extends View {
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Matrix setUpMatrix = new Matrix();
    public int mode = 0;
    public int translateValue = 25;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawingView(Context context, Bitmap bitmap) {
        super(context);
        sourceBitmap = bitmap;
    }

    public void setSetUpMatrix(Matrix matrix) {
        // The matrix is stored without copying, so later changes the caller makes to it also move
        // the picture on the next draw.
        setUpMatrix = matrix;
        invalidate();
    }

    public void setTranslateValues(int value) {
        translateValue = value;
        resultBitmap = null;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        resultBitmap = null;
        invalidate();
    }

    public Bitmap getResultBitmap() {
        if (resultBitmap == null) {
            resultBitmap = render();
        }
        return resultBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first draw after a change runs the full render on the UI thread; later draws reuse
        // the cached result.
        canvas.drawBitmap(getResultBitmap(), setUpMatrix, paint);
    }

    public final Bitmap render() {
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        sourceBitmap.getPixels(in, 0, w, 0, 0, w, h);
        float amount = translateValue / 100f;
        // The channel offset in pixels is up to a twentieth of the width: at amount 0.25 and width
        // 800, shift is round(0.25 * 800 / 20) = 10.
        int shift = Math.round(amount * w / 20f);
        double cx = w / 2.0, cy = h / 2.0, maxR = Math.min(w, h) / 2.0;
        // The seed comes from the amount and mode, so the same settings always give the same line
        // offsets when the cache is rebuilt.
        Random random = new Random(translateValue * 31L + mode);
        for (int y = 0; y < h; y++) {
            // Glitch and VHS offset about one row in eight by a random amount in -shift..shift;
            // other modes draw no random numbers.
            int lineShift = mode == 13 || mode == 19 ? (random.nextInt(8) == 0 ? random.nextInt(2 * shift + 1) - shift : 0) : 0;
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                switch (mode) {
                    case 0:
                        // Red is taken from shift pixels to the right and blue from shift pixels
                        // to the left while green stays, so the colours split sideways.
                        r = Color.red(at(in, w, h, x + shift, y));
                        b = Color.blue(at(in, w, h, x - shift, y));
                        break;
                    case 1:
                        r = Color.red(at(in, w, h, x + shift, y));
                        b = Color.blue(at(in, w, h, x - shift, y + shift));
                        break;
                    case 2:
                        g = Color.green(at(in, w, h, x + shift, y));
                        b = Color.blue(at(in, w, h, x - shift, y));
                        break;
                    case 3:
                        r = Color.red(at(in, w, h, x - shift, y));
                        g = Color.green(at(in, w, h, x + shift, y));
                        break;
                    case 4:
                        r = 255 - r;
                        g = 255 - g;
                        b = 255 - b;
                        break;
                    case 5:
                    case 11:
                    case 15: {
                        double dx = x - cx, dy = y - cy, d = Math.hypot(dx, dy);
                        double sx = x, sy = y;
                        if (d < maxR) {
                            // t runs from 1 at the centre to 0 at radius maxR, so the warp is
                            // strongest in the middle and fades to nothing at the circle's edge;
                            // pixels outside the circle keep their own position.
                            double t = 1 - d / maxR;
                            if (mode == 5) {
                                // Rotates the sample point about the centre: at amount 1, a point
                                // half-way out (t 0.5) turns by 0.25 * 2π, a quarter turn.
                                double angle = t * t * amount * 2 * Math.PI;
                                sx = cx + dx * Math.cos(angle) - dy * Math.sin(angle);
                                sy = cy + dx * Math.sin(angle) + dy * Math.cos(angle);
                            } else if (mode == 11) {
                                // Sampling closer to the centre enlarges the middle: at amount 1
                                // the centre samples itself (k 0), and half-way out k is 0.75.
                                double k = 1 - amount * t * t;
                                sx = cx + dx * k;
                                sy = cy + dy * k;
                            } else {
                                sx = cx + dx * 2 % maxR;
                                sy = cy + dy * 2 % maxR;
                            }
                        }
                        // Casting to int takes the pixel at the truncated position, without
                        // interpolation.
                        int s = at(in, w, h, (int) sx, (int) sy);
                        r = Color.red(s);
                        g = Color.green(s);
                        b = Color.blue(s);
                        break;
                    }
                    case 6: {
                        // The block side is at least 2: amount 0.5 gives 20-pixel blocks, each
                        // filled with the colour of its top-left pixel.
                        int size = Math.max(2, Math.round(amount * 40));
                        int s = at(in, w, h, x / size * size, y / size * size);
                        r = Color.red(s);
                        g = Color.green(s);
                        b = Color.blue(s);
                        break;
                    }
                    case 9:
                    case 14: {
                        int tl = gray(at(in, w, h, x - 1, y - 1)), br = gray(at(in, w, h, x + 1, y + 1));
                        if (mode == 9) {
                            // The difference along the diagonal is doubled and centred on mid-grey
                            // 128, then clamped.
                            r = g = b = clamp(128 + (br - tl) * 2);
                        } else {
                            int gx = gray(at(in, w, h, x + 1, y)) - gray(at(in, w, h, x - 1, y));
                            int gy = gray(at(in, w, h, x, y + 1)) - gray(at(in, w, h, x, y - 1));
                            // Edge strength comes from the horizontal and vertical differences and
                            // is boosted up to five times at full amount; green is then cut to a
                            // third of it.
                            int e = clamp((int) (Math.hypot(gx, gy) * (1 + amount * 4)));
                            r = e;
                            g = e / 3;
                            b = e;
                        }
                        break;
                    }
                    case 10: {
                        // The weights can push a channel past 255 (white gives 1.351 * 255, about
                        // 344 for red), so each channel is clamped.
                        int tr = (int) (0.393 * r + 0.769 * g + 0.189 * b);
                        int tg = (int) (0.349 * r + 0.686 * g + 0.168 * b);
                        int tb = (int) (0.272 * r + 0.534 * g + 0.131 * b);
                        r = clamp(tr);
                        g = clamp(tg);
                        b = clamp(tb);
                        break;
                    }
                    case 12: {
                        int s = Math.max(4, Math.round(amount * 30));
                        // Marks lines in both diagonal directions every s pixels (s at least 4)
                        // with half the pixel's grey level.
                        if ((x + y) % s == 0 || Math.abs(x - y) % s == 0) {
                            r = g = b = gray(c) / 2;
                        }
                        break;
                    }
                    case 13:
                    case 19: {
                        int s = at(in, w, h, x + lineShift, y);
                        r = Color.red(at(in, w, h, x + lineShift + shift, y));
                        g = Color.green(s);
                        b = Color.blue(at(in, w, h, x + lineShift - shift, y));
                        // VHS also darkens every third row to three quarters of its level.
                        if (mode == 19 && y % 3 == 0) {
                            r = r * 3 / 4;
                            g = g * 3 / 4;
                            b = b * 3 / 4;
                        }
                        break;
                    }
                    case 16: {
                        int period = 2 + Math.round(amount * 10);
                        // Darkens the first half of each band of rows: amount 0.5 gives period 7,
                        // so rows 0 to 2 of every 7 are halved.
                        if (y % period < period / 2) {
                            r = r / 2;
                            g = g / 2;
                            b = b / 2;
                        }
                        break;
                    }
                    case 17: {
                        int l = gray(c);
                        // Grey is shifted toward red: mid-grey 128 becomes 208, 88, 88.
                        r = clamp(l + 80);
                        g = clamp(l - 40);
                        b = clamp(l - 40);
                        break;
                    }
                    case 18: {
                        float[] hsv = new float[3];
                        Color.RGBToHSV(r, g, b, hsv);
                        // The hue turns by amount times 360 degrees, so amounts 0 and 1 both leave
                        // it unchanged.
                        hsv[0] = (hsv[0] + amount * 360) % 360;
                        int t = Color.HSVToColor(hsv);
                        r = Color.red(t);
                        g = Color.green(t);
                        b = Color.blue(t);
                        break;
                    }
                    default:
                        break;
                }
                out[y * w + x] = Color.argb(a, r, g, b);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    public static int at(int[] px, int w, int h, int x, int y) {
        // Out-of-range coordinates are clamped to the nearest edge pixel, so shifts and warps
        // repeat the border instead of reading outside the array.
        return px[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    public static int gray(int c) {
        // The integer luma weights 30, 59 and 11 sum to 100, so the result stays in 0..255.
        return (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
    }

    public static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
