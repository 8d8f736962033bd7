/*
 * Handles clicks for a TextEditorHolder, with the constructor's id choosing the action. Id 0
 * selects the redraw brush: it shows the selected redraw icon at full opacity, dims the erase
 * button, resets the color icon, makes redrawBrush current and hides the options panel. Every
 * other id only hides the options panel and clears optionsPanelShown.
 */
package photo.ui2;

import android.view.View;

import java.util.Objects;

import photoBeautyPlus.makeup.camera.R;

public final class ModeClickListener implements View.OnClickListener {
    public final int id;
    public final TextEditorHolder holder;

    public ModeClickListener(TextEditorHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 switches to the redraw brush; any other id hides the options panel
        switch (this.id) {
            case 0:
                TextEditorHolder textEditorHolder = this.holder;
                textEditorHolder.redrawButton.setImageResource(R.drawable.ic_redraw_sel);
                textEditorHolder.redrawButton.setAlpha(255);
                textEditorHolder.eraseButton.setImageResource(R.drawable.ic_erase);
                // Alpha 127 is about half of the 255 given to redraw, so erase is drawn at roughly
                // half opacity beside the fully opaque redraw button.
                textEditorHolder.eraseButton.setAlpha(127);
                textEditorHolder.colorButton.setImageResource(R.drawable.ic_color_slimbody);
                textEditorHolder.currentBrush = textEditorHolder.redrawBrush;
                textEditorHolder.optionsPanel.setVisibility(View.INVISIBLE);
                // These requireNonNull calls only throw NullPointerException when host is null;
                // their result is discarded.
                Objects.requireNonNull(textEditorHolder.host);
                return;
            default:
                TextEditorHolder textEditorHolder2 = this.holder;
                textEditorHolder2.optionsPanel.setVisibility(View.INVISIBLE);
                textEditorHolder2.optionsPanelShown = false;
                Objects.requireNonNull(textEditorHolder2.host);
                return;
        }
    }
}
