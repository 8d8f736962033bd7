/*
 * Draws a centered white disc that previews the brush. Each setter stores its value and redraws.
 * Nothing is drawn while show is false or size is not positive.
 */
package com.bramerel.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the brush while its size or hardness is being set: a circle of the brush size in the
 * middle of the view, solid up to the hardness share of its radius and fading out beyond it.
 */
public class CircleSizePaint extends View {
    public boolean show;
    public float size;
    /**
     * A percentage. onDraw clamps it, so values below 0 act as 0 and values above 100 act as 100.
     */
    public float hardness = 100;
    public int alphaPaint = 255;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSizePaint(Context context) {
        super(context);
    }

    public CircleSizePaint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setSize(float size) {
        this.size = size;
        invalidate();
    }

    public void setHardness(float hardness) {
        this.hardness = hardness;
        invalidate();
    }

    public void setAlphaPaint(int alphaPaint) {
        this.alphaPaint = alphaPaint;
        invalidate();
    }

    public int getAlphaPaint() {
        return alphaPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = size / 2f;
        // size is a diameter: a size of 100 gives a radius of 50.
        if (!show || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int solid = Color.argb(alphaPaint, 255, 255, 255);
        // Hardness as a share of the radius. With size 100 and hardness 40, the disc is solid out
        // to 20 px and fades to transparent at 50 px.
        float inner = Math.max(0f, Math.min(1f, hardness / 100f));
        if (inner < 1f) {
            // Reset to full because paint alpha multiplies the shader, and the flat branch may
            // have left alphaPaint in it, which would apply the alpha twice.
            paint.setAlpha(255);
            paint.setShader(new RadialGradient(cx, cy, radius, new int[]{solid, solid, Color.TRANSPARENT},
                    new float[]{0f, inner, 1f}, Shader.TileMode.CLAMP));
        } else {
            // The shader must be cleared, or it would override the plain color.
            paint.setShader(null);
            paint.setColor(solid);
        }
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
