package app.brush.ui;

import android.view.View;

/**
 * Shows or hides the brush dialog's settings panel; the button shows as selected while it is open.
 */
public final class ToggleSettingsListener implements View.OnClickListener {
    public final View panel;
    public final View button;

    public ToggleSettingsListener(View panel, View button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        boolean open = panel.getVisibility() != View.VISIBLE;
        panel.setVisibility(open ? View.VISIBLE : View.GONE);
        button.setSelected(open);
    }
}
