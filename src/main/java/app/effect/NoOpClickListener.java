package app.effect;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared instance, since it holds no state.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are consumed without any action.
    }

}
