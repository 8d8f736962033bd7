/*
 * Mirrors the eraser view's undo and redo availability onto the crop fragment's undo and redo
 * buttons.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.view.View;

import editor.EraserView;

public class UndoRedoVisibilityListener implements EraserView.UndoRedoStateListener {

    public final FreeCropFragment activity;

    public UndoRedoVisibilityListener(FreeCropFragment activity) {
        this.activity = activity;
    }

    @Override
    public void setRedoVisible(boolean visible) {
        if(visible){
            activity.btnRedo.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            // btnRedo and btnUndo must still be bound at this point, because unbind sets them to
            // null.
            activity.btnRedo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUndoVisible(boolean visible) {
        if(visible){
            activity.btnUndo.setVisibility(View.VISIBLE);
        }else {
            activity.btnUndo.setVisibility(View.INVISIBLE);
        }
    }
}
