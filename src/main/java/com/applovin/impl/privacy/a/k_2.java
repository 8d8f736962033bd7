package com.applovin.impl.privacy.a;

import android.content.DialogInterface;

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
            // The discard dialog of a tool: OK closes the tool.
            case 8:
                ((BaseMvpFragment) b).dismissSelf();
                break;
        }
    }
}
