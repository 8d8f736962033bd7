package app.brush.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;

import app.editor.CallbackRouter;

/**
 * Copies the typed text into the callout preview. When the text does not fit the preview box,
 * the router hands it to setCalloutText, which widens the box.
 */
public class InputTextWatcher implements TextWatcher {
    public final CalloutFragment calloutFragment;

    public InputTextWatcher(CalloutFragment calloutFragment) {
        this.calloutFragment = calloutFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        calloutFragment.calloutText = s.toString();
        calloutFragment.resizeTextView.setmTextResizeListener(new CallbackRouter(this, 0));
        calloutFragment.resizeTextView.setText(calloutFragment.calloutText);
    }
}
