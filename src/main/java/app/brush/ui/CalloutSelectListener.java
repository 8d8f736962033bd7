package app.brush.ui;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;

import common.CalloutBackgroundAdapter;

/**
 * Carries the CalloutFragment to the bubble grid's click handler (b_2 kind 5).
 */
public class CalloutSelectListener implements CalloutBackgroundAdapter.OnCalloutClickListener {
    public final CalloutFragment fragment;

    public CalloutSelectListener(CalloutFragment fragment) {
        this.fragment = fragment;
    }
}
