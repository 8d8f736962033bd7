/*
 * Holds one text item's content and styling, on top of the placement matrices it inherits. The
 * styling is split in two: color, alpha and typeface live in textPaint, while stroke, shadow, line
 * height and snap mode are plain fields that their setters only store. set copies another item
 * completely, and readObject rebuilds the paint after deserialization.
 */
package com.bramerel.editor.sticker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * A text item: the message, the paint it is drawn with, and its stroke, shadow and line settings.
 */
public class TextData extends BaseData {
    public String message = "";
    /** Not serialized: a read-back item starts with a fresh paint at its alpha. */
    public transient TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String fontPath;
    public int alpha = 255;
    public float strokeWidth;
    public int strokeColor = -1;
    public float blurShadow;
    public int colorShadow;
    public float lineHeight;
    public boolean snapMode;

    /**
     * Copies into the existing paint and canvas matrix instead of replacing them, so references to
     * those objects stay valid. The save matrix is replaced with a copy, or with null, through
     * setImageSaveMatrix.
     */
    public void set(TextData other) {
        message = other.message;
        textPaint.set(other.textPaint);
        fontPath = other.fontPath;
        alpha = other.alpha;
        strokeWidth = other.strokeWidth;
        strokeColor = other.strokeColor;
        blurShadow = other.blurShadow;
        colorShadow = other.colorShadow;
        lineHeight = other.lineHeight;
        snapMode = other.snapMode;
        canvasMatrix.set(other.canvasMatrix);
        setImageSaveMatrix(other.imageSaveMatrix);
    }

    /**
     * setColor also overwrites the paint's alpha with the color's own alpha, so the item's alpha
     * is reapplied after it. Swapping the two calls would lose the opacity.
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
    }

    /**
     * The path is kept because textPaint is not serialized; a read-back item has only this path to
     * get its typeface back.
     */
    public void setTextFont(String path, Context context) {
        fontPath = path;
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }

    public int getAlphaOpacity() {
        return alpha;
    }

    /**
     * Stored in the field as well as the paint, so setTextColor can reapply it later.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        textPaint.setAlpha(alpha);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The stroke and shadow setters only store values; nothing here applies them to textPaint.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getBlurShadow() {
        return blurShadow;
    }

    public void setBlurShadow(float blurShadow) {
        this.blurShadow = blurShadow;
    }

    public void setColorShadow(int colorShadow) {
        this.colorShadow = colorShadow;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public boolean getSnapMode() {
        return snapMode;
    }

    /**
     * defaultReadObject restores the non-transient fields. A new paint is needed because the
     * transient one is null at this point. Only alpha is reapplied; color and typeface are not
     * restored here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAlpha(alpha);
    }
}
