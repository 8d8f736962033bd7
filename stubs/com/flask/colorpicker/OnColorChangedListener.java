// Stand-in for the flask colour picker's com.flask.colorpicker.OnColorChangedListener (the library
// is not served).
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
