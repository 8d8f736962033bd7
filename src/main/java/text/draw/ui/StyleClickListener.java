/*
 * Click listener for TextDrawFragment: action 0 opens the color picker in stroke mode, and any
 * other value resets the colors to black. The fragment binds 0 to the stroke swatch and 1 to the
 * reset button.
 */
package text.draw.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

public final class StyleClickListener implements View.OnClickListener {
    public final int action;

    public final TextDrawFragment owner;

    public StyleClickListener(TextDrawFragment owner, int index) {
        this.action = index;
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.colorMode = 1;
                // 1 is stroke
                owner.showColorPicker();
                break;
            default:
                // The reset paints both swatches black, and on API 21 and up the text and the
                // stroke as well. Below 21 the plain EditText has no stroke, so only its text
                // color is set.
                owner.bgColorView.setBackgroundColor(Color.BLACK);
                owner.strokeColorView.setBackgroundColor(Color.BLACK);
                if (Build.VERSION.SDK_INT >= 21){
                    owner.strokedInput.setTextColor(Color.BLACK);
                    owner.strokedInput.setStrokeColor(Color.BLACK);
                }else owner.plainInput.setTextColor(Color.BLACK);
                break;
        }


    }
}
