package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

/**
 * Dialog button listener: the kind in a picks the branch, and b holds the target whose type that
 * branch casts to.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public f_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (a) {
            // SET of the shape dialog: the next touches place the chosen shape.
            case 2: {
                DrawImageFragment fragment = (DrawImageFragment) b;
                fragment.drawView.setShapeBitmap(fragment.shapeBitmap);
                fragment.drawView.setIndexShape(fragment.selectedShapeIndex);
                dialog.dismiss();
                break;
            }
        }
    }
}
