/*
 * A ConstraintLayout that records its ImageView and TextView children as they are added.
 * setSelected then swaps the image resource and text colour between selected and normal values
 * supplied through the setters, applying a matching tint to the image. Each add path registers the
 * child, so children added by any overload are seen. When several children share a type, the last
 * one added wins.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tint.IconTint;

public class MenuConstrainLayout extends ConstraintLayout {
    /**
     * All four default to 0. Calling setSelected before the setters sets image resource 0, which
     * clears the image, and text colour 0, which is fully transparent.
     */
    public int resDrawableSelect, resDrawableImv;
    public int colorTextSelect, colorText;
    public ImageView imageView;
    public TextView textView;

    public MenuConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Covers children added without a layout request, which the addView overloads would miss.
     */
    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        registerChild(child);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        registerChild(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    @Override
    public void addView(View child) {
        // The base overloads call one another, so one child can pass through registerChild more
        // than once. That is harmless because registering only reassigns a field.
        super.addView(child);
        registerChild(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        registerChild(child);
    }

    @Override
    public void addView(View child, int index) {
        registerChild(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        registerChild(child);
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        registerChild(child);
        super.addView(child, index, params);
    }

    public TextView getTextView() {
        return this.textView;
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * The ImageView test comes first, so an ImageButton is stored as the image. Any TextView
     * subclass, such as Button or EditText, becomes the text view.
     */
    public final void registerChild(View view) {
        if (view instanceof ImageView) {
            this.imageView = (ImageView) view;
        } else if (view instanceof TextView) {
            this.textView = (TextView) view;
        }
    }

    public void setResDrawableSelect(int i) {
        this.resDrawableSelect = i;
    }

    public void setResDrawableImv(int i) {
        this.resDrawableImv = i;
    }

    public void setColorTextSelect(int i) {
        this.colorTextSelect = i;
    }

    public void setColorText(int i) {
        this.colorText = i;
    }

    /**
     * Does not call super, so the layout's own selected state and drawable state stay unchanged.
     * Each child is updated only if it was registered.
     */
    @Override
    public void setSelected(boolean z) {
        if (z) {
            ImageView imageView2 = this.imageView;
            if (imageView2 != null) {
                imageView2.setImageResource(this.resDrawableSelect);
                IconTint.applySelectedTint(getContext(),this.imageView);
            }
            TextView textView2 = this.textView;
            if (textView2 != null) {
                textView2.setTextColor(this.colorTextSelect);
            }
            return;
        }
        ImageView imageView3 = this.imageView;
        if (imageView3 != null) {
            imageView3.setImageResource(this.resDrawableImv);
            IconTint.applyNormalTint(getContext(),this.imageView);
        }
        TextView textView3 = this.textView;
        if (textView3 != null) {
            textView3.setTextColor(this.colorText);
        }
    }
}
