package app.brush.ui;

import com.flask.colorpicker.OnColorChangedListener;

public final class FragmentCallbackAdapter implements OnColorChangedListener {
    /**
     * Shared instances differ only in index, which onColorChanged never reads, so all behave alike.
     */
    public static final FragmentCallbackAdapter
            zeroInstance = new FragmentCallbackAdapter(0),
            oneInstance = new FragmentCallbackAdapter(1),
            twoInstance = new FragmentCallbackAdapter(2);
    public final int index;

    public FragmentCallbackAdapter(int index) {
        this.index = index;
    }

    @Override
    public void onColorChanged(int value) {
        // Every variant ignores the value.
    }
}
