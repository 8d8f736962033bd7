/*
 * Mirror of HeightTextWatcher for the width field: a typed width is capped at the current bitmap
 * width and divided by the activity's aspectRatio to fill the height field. The two watchers share
 * the activity flags isResumed and isInitialized, so each skips the one change the other writes
 * into its field.
 */
package editor.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

public class WidthTextWatcher implements TextWatcher {
    public final EditActivity editActivity;
    public final EditText widthField;
    public final Activity activity;
    public final EditText heightField;
    
    public WidthTextWatcher(EditActivity editActivity, EditText widthField, Activity activity,
                     EditText heightField) {
        this.editActivity = editActivity;
        this.widthField = widthField;
        this.activity = activity;
        this.heightField = heightField;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        String widthText = widthField.getText().toString();
        // Blank input does nothing and leaves the height as it was.
        if (!widthText.equals("")) {
            int width;
            // The flag is set when the height watcher wrote this field; skip that one update
            if (!editActivity.isResumed) {
                // Raised before heightField is written, so HeightTextWatcher skips that update and
                // resets the flag.
                editActivity.isInitialized = true;
                try {
                    width = Integer.parseInt(widthText);
                } catch (NumberFormatException e) {
                    // Too many digits for an int; the cap below brings it down.
                    width = Integer.MAX_VALUE;
                }
                if (width > editActivity.currentBitmap.getWidth()) {
                    width = editActivity.currentBitmap.getWidth();
                    // Writing the capped width re-enters this watcher before the height below is
                    // set.
                    widthField.setText(width + "");
                    Toast.makeText(activity, "Just decrease size of image ", Toast.LENGTH_SHORT)
                            .show();
                }
                // With aspectRatio 1.5, a width of 500 gives 333.33, which is truncated to a
                // height of 333.
                int height = (int) (width / editActivity.aspectRatio);
                heightField.setText(height + "");
            } else
                editActivity.isResumed = !editActivity.isResumed;
        }
    }
}
