/*
 * Copies each edit in a text field into the message of the selected text overlay and redraws it,
 * so the overlay follows typing as it happens.
 */
package app.text.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;

public class MessageTextWatcher implements TextWatcher {
    public final TextFragment fragment;

    public MessageTextWatcher(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextOverlayView textOverlay = fragment.selectedText;
        String message = s.toString();
        // The comparison is nonzero only for a non-empty string, so both branches store the same
        // text as s, and an empty field stores an empty message.
        if (message.compareToIgnoreCase("") != 0) {
            message = s.toString();
        } else {
            message = "";
        }
        // onTextChanged runs after s already holds the new text, so the full current string
        // replaces the message each time.
        textOverlay.getTextData().message = message;
        textOverlay.invalidate();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
