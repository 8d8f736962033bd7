package dispersion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws the picture, then the traced region split into square pieces that fly off toward the
 * chosen direction. Pieces on the leading side and pieces with a larger random share fly
 * further and fade more.
 */
public class DispersionView extends View {
    public ArrayList<Bitmap> tiles;
    public int tileWidth;
    public int tileHeight;
    public int columns;
    public int rows;
    public int cropLeft;
    public int cropTop;
    public Bitmap sourceBitmap;
    public Bitmap croppedBitmap;
    public Bitmap croppedCopy;
    public Bitmap sourceCopy;
    public Canvas sourceCanvas;
    public Matrix drawMatrix = new Matrix();
    /**
     * Stretch: 0 keeps every piece in place, 100 lets the furthest fly half the picture's longer
     * side.
     */
    public int translate = 25;
    /**
     * Degrees, counter-clockwise from the right.
     */
    public int direction;
    /**
     * 0 keeps flying pieces opaque, 100 makes the furthest almost vanish.
     */
    public int fade = 100;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DispersionView(Context context) {
        super(context);
    }

    /**
     * Side of a piece in pixels for the size slider value.
     */
    public static float getTileSize(Context context, int size) {
        return (size + 15) * context.getResources().getDisplayMetrics().density / 2f;
    }

    public void setupMatrix(Matrix matrix) {
        drawMatrix = new Matrix(matrix);
        invalidate();
    }

    public void setTranslate(int translate) {
        this.translate = translate;
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void setFade(int fade) {
        this.fade = fade;
        invalidate();
    }

    public void setSize(int size) {
        float tileSize = getTileSize(getContext(), size);
        columns = Math.max(1, (int) (croppedCopy.getWidth() / tileSize));
        rows = Math.max(1, (int) (croppedCopy.getHeight() / tileSize));
        cutTiles();
        invalidate();
    }

    /**
     * Blur 100 leaves the pieces sharp and opaque; lower values soften their edges and make them
     * more transparent.
     */
    public void setTransparentBlurCroppedBitmap(int blur) {
        croppedCopy = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        blurPaint.setAlpha(Math.max(0, Math.min(255, blur * 255 / 100)));
        if (blur < 100) {
            blurPaint.setMaskFilter(new BlurMaskFilter(1 + (100 - blur) / 10f, BlurMaskFilter.Blur.NORMAL));
        }
        new Canvas(croppedCopy).drawBitmap(croppedBitmap.extractAlpha(), 0, 0, blurPaint);
        Paint srcIn = new Paint();
        srcIn.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        new Canvas(croppedCopy).drawBitmap(croppedBitmap, 0, 0, srcIn);
        cutTiles();
        invalidate();
    }

    public void cutTiles() {
        tileWidth = croppedCopy.getWidth() / columns;
        tileHeight = croppedCopy.getHeight() / rows;
        tiles = new ArrayList<>();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                tiles.add(Bitmap.createBitmap(croppedCopy, column * tileWidth, row * tileHeight, tileWidth, tileHeight));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceCopy == null || tiles == null) {
            return;
        }
        canvas.save();
        canvas.concat(drawMatrix);
        paint.setAlpha(255);
        canvas.drawBitmap(sourceCopy, 0, 0, paint);
        double angle = Math.toRadians(direction);
        float dirX = (float) Math.cos(angle);
        float dirY = (float) -Math.sin(angle);
        float maxDistance = Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight()) / 2f * translate / 100f;
        // Projection of the region's corners on the direction, to place each piece from 0 (trailing
        // side) to 1 (leading side).
        float w = columns * tileWidth;
        float h = rows * tileHeight;
        float minProj = Math.min(0, w * dirX) + Math.min(0, h * dirY);
        float maxProj = Math.max(0, w * dirX) + Math.max(0, h * dirY);
        Random random = new Random(7);
        for (int i = 0; i < tiles.size(); i++) {
            int row = i / columns;
            int column = i % columns;
            float x = column * tileWidth;
            float y = row * tileHeight;
            float proj = maxProj > minProj ? ((x + tileWidth / 2f) * dirX + (y + tileHeight / 2f) * dirY - minProj) / (maxProj - minProj) : 0;
            float share = 0.5f * random.nextFloat() + 0.5f * proj;
            share = share * share;
            float distance = share * maxDistance;
            paint.setAlpha((int) (255 * (1 - share * fade / 100f * 0.9f)));
            canvas.drawBitmap(tiles.get(i), cropLeft + x + dirX * distance, cropTop + y + dirY * distance, paint);
        }
        canvas.restore();
    }
}
