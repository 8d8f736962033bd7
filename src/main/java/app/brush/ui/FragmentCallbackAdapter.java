package app.brush.ui;

import app.callback.FragmentCallback;

public final class FragmentCallbackAdapter implements FragmentCallback {
    /**
     * Shared instances differ only in index, which onChanged never reads, so all behave alike.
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
    public void onChanged(int value) {
        // Every variant ignores the value.
    }
}
