package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button listener; the kind picks the action and the type b must have.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (a) {
            case 3:
                // "More apps": OK takes the user to this app's store page.
                Activity activity = (Activity) b;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
                break;
        }
    }
}
