/*
 * Keeps the resize dialog's width field in step with its height field: a typed height is capped at
 * the current bitmap height and converted to a width with the activity's aspectRatio. It works in
 * a pair with WidthTextWatcher through two shared activity flags, so a value one watcher writes
 * into the other's field is not converted back.
 */
package editor.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

public class HeightTextWatcher implements TextWatcher {
    public final EditActivity editActivity;
    public final EditText heightField;
    public final Activity activity;
    public final EditText widthField;
    
    public HeightTextWatcher(EditActivity editActivity, EditText heightField, Activity activity,
                      EditText widthField) {
        this.editActivity = editActivity;
        this.heightField = heightField;
        this.activity = activity;
        this.widthField = widthField;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        String heightText = heightField.getText().toString();
        // Empty text is ignored, so clearing the field leaves the width unchanged.
        if (!heightText.equals("")) {
            int height;
            // The flag is set when the width watcher wrote this field; skip that one update
            if (!editActivity.isInitialized) {
                // Set before widthField is written, so WidthTextWatcher skips that change and
                // clears the flag.
                editActivity.isResumed = true;
                try {
                    height = Integer.parseInt(heightText);
                } catch (NumberFormatException e) {
                    // Too many digits for an int; the cap below brings it down.
                    height = Integer.MAX_VALUE;
                }
                if (height > editActivity.currentBitmap.getHeight()) {
                    height = editActivity.currentBitmap.getHeight();
                    // This setText re-enters the watcher for the same field before the width below
                    // is computed.
                    heightField.setText(height + "");
                    Toast.makeText(activity, "Just decrease size of image ", Toast.LENGTH_SHORT)
                            .show();
                }
                // With aspectRatio 1.5, a height of 333 gives 499.5, which the cast truncates to
                // 499.
                int width = (int) (height * editActivity.aspectRatio);
                widthField.setText(width + "");
            } else
                editActivity.isInitialized = !editActivity.isInitialized;
        }
    }
}
