/*
 * Builds the typing panel: onCreateView inflates the layout, starts a new TextData, fills it
 * through set from the serializable "text_data" argument when one is given, and shows its message
 * in the EditText with the cursor at the end. A TextWatcher writes each edit back into
 * textItem.message, so textItem holds what is typed at any moment. The Cancel and Done buttons
 * each get a TextConfirmClickListener holding this fragment, with 0 and 1 as the second argument.
 * close hides the keyboard and then reports onCancel.
 */
package editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bramerel.editor.sticker.TextData;

import photoBeautyPlus.makeup.camera.R;

/**
 * The typing panel of the text tool. It edits a copy of the TextData passed under "text_data"
 * (or a new one) and hands it to onTextConfirmedListener when Done is pressed.
 */
public class TextLibFragment extends Fragment {

    public OnTextConfirmedListener onTextConfirmedListener;
    public TextData textItem;
    public EditText textInput;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_lib, container, false);
        context = getActivity();
        textItem = new TextData();
        if (getArguments() != null && getArguments().getSerializable("text_data") != null) {
            textItem.set((TextData) getArguments().getSerializable("text_data"));
        }
        // A missing message becomes an empty one, so setText and the length call below do not fail
        // on null.
        if (textItem.message == null) {
            textItem.message = "";
        }
        textInput = view.findViewById(R.id.textInput);
        textInput.setText(textItem.message);
        // Putting the cursor after the last character lets the user keep typing on the existing
        // text.
        textInput.setSelection(textItem.message.length());
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change with the whole current text, so message follows the field
                // without waiting for Done.
                textItem.message = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.btnTextCancel).setOnClickListener(new TextConfirmClickListener(this, 0));
        view.findViewById(R.id.btnTextDone).setOnClickListener(new TextConfirmClickListener(this, 1));
        textInput.requestFocus();
        return view;
    }

    /**
     * Hides the keyboard and leaves the panel through the listener's cancel.
     */
    public void close() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        // The listener is public and may be unset; then close only hides the keyboard.
        if (onTextConfirmedListener != null) {
            onTextConfirmedListener.onCancel();
        }
    }

    public interface OnTextConfirmedListener {
        void onTextConfirmed(TextData textData);

        void onCancel();
    }
}
