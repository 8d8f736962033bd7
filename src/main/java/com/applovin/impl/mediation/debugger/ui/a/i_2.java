/*
 * Handles the Draw tool's shape dialog in two forms: the adapter form reacts to a tapped shape,
 * and the button form reacts to a picked colour. Both end in updatePreview, which rebuilds the
 * fragment's shape bitmap from the selected index, the stroke radio and a colour, then shows it
 * faded in the preview.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import callout.OnCalloutSelectedListener;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import photo.ui2.CalloutAdapter;

/**
 * Shape dialog of the Draw tool: a tapped shape (adapter form) or a picked colour (button form)
 * rebuilds the shape bitmap and its preview, fill or stroke as the stroke radio says.
 */
public final class i_2 implements OnCalloutSelectedListener, DrawImageFragment.OnColorSelectedListener {
    public final DrawImageFragment a;
    public final CalloutAdapter b;
    public final ImageButton c;
    public final RadioButton d;
    public final ImageView e;

    public i_2(DrawImageFragment fragment, CalloutAdapter adapter, RadioButton strokeButton, ImageView preview) {
        this.a = fragment;
        this.b = adapter;
        this.c = null;
        this.d = strokeButton;
        this.e = preview;
    }

    public i_2(DrawImageFragment fragment, ImageButton colorButton, RadioButton strokeButton, ImageView preview) {
        this.a = fragment;
        this.b = null;
        this.c = colorButton;
        this.d = strokeButton;
        this.e = preview;
    }

    @Override
    public void onCalloutSelected(int position) {
        // The fragment's index must be set before updatePreview, which reads selectedShapeIndex to
        // pick the asset name.
        b.setSelectedPosition(position);
        a.selectedShapeIndex = position;
        updatePreview(a.drawView.getColorShape());
    }

    @Override
    public void onColorSelected(int color) {
        // Only the button form sets c, so this path needs that form. The colour goes onto the draw
        // view as well as the button.
        c.setBackgroundColor(color);
        a.drawView.setColorShape(color);
        updatePreview(color);
    }

    public void updatePreview(int color) {
        // The stored shapeBitmap stays unfaded; only the preview gets the shape opacity. The shape
        // dialog's SET hands this stored bitmap to the draw view.
        a.shapeBitmap = a.loadShapeBitmap(a.shapeAssetNames.get(a.selectedShapeIndex), d.isChecked(), color);
        e.setImageBitmap(a.applyAlpha(a.shapeBitmap, a.drawView.getOpacityShape()));
    }
}
