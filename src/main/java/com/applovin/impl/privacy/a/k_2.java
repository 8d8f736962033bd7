package com.applovin.impl.privacy.a;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import app.brush.canvas.BrushCanvasView;

import photo.ui.BaseMvpFragment;

/**
 * Shared dialog button listener: the kind in a picks the branch, and b holds the target whose type
 * that branch casts to.
 */
public final class k_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public k_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (a) {
            // SET of the brush dialog: the drawing brush takes the preview brush's settings.
            case 3: {
                DrawImageFragment fragment = (DrawImageFragment) b;
                BrushCanvasView preview = fragment.brushCanvas;
                BrushCanvasView drawView = fragment.drawView;
                drawView.setListBrush(preview.getListBrush());
                drawView.setColorBrush(preview.getColorBrush());
                drawView.setSizeBrush(preview.getSizeBrush());
                drawView.setOpacityBrush(preview.getOpacityBrush());
                drawView.setPercentSpacing(preview.getPercentSpacing());
                drawView.setRangeSizeJitter(preview.getRangeSizeJitter());
                drawView.setAngle(preview.getAngle());
                drawView.setAngleJitter(preview.getAngleJitter());
                break;
            }
            // The discard dialog of a tool: OK closes the tool.
            case 8:
                ((BaseMvpFragment) b).dismissSelf();
                break;
        }
    }
}
