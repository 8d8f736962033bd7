/*
 * Handles the text tool buttons by action code. Code 0 hands the text container and mask to the
 * fragment's EditorHost, hides the fragment's own views and raises the editor's container. Code 1
 * opens the color picker, 2 and 3 show panels 0 and 2, and any other code shows panel 6 and may
 * set up a starting shadow.
 */
package app.text.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import text.draw.ui.EditorHost;
import overlay.TextOverlayView;
import photoBeautyPlus.makeup.camera.R;

public final class TextToolClickListener implements View.OnClickListener {
    public final TextFragment fragment;
    public final int action;

    public TextToolClickListener(TextFragment f, int act) {
        this.fragment = f;
        this.action = act;
    }

    @Override
    public final void onClick(View v) {
        TextFragment f = fragment;
        switch (action) {
            case 0:
                EditorHost tm = f.textManager;
                // Without a textManager, the click does nothing.
                if (tm != null) {
                    // setup gets the activity, the text container, the container id and the mask.
                    // After that the mask and both support views are hidden.
                    tm.setup(f.getActivity(), f.textContainer, R.id.pip_text_view_fragment_container, f.mask);
                    f.mask.setVisibility(View.INVISIBLE);
                    f.textSupportContainer.setVisibility(View.INVISIBLE);
                    f.layoutHeaderSupport.setVisibility(View.INVISIBLE);
                    // bringToFront puts fragmentContainer above its siblings in drawing order, so
                    // what it shows is not covered.
                    f.fragmentContainer.bringToFront();
                    // The selected overlay goes to the editor before the sticker selection is
                    // cleared.
                    if (f.selectedText != null) {
                        tm.listener.onTextDeselected(f.selectedText);
                        f.clearStickerSelection();
                    }
                }
                break;
            case 1:
                f.showColorPicker(f.firstMenuIndex);
                break;
            case 2:
                f.showMenuPanel(0);
                break;
            case 3:
                f.showMenuPanel(2);
                break;
            default:
                f.showMenuPanel(6);
                TextOverlayView textOverlay = f.selectedText;
                SeekBar blurSeekBar = f.blurSeekBar;
                // A blur of 0 is taken to mean no shadow has been set up yet. The shadow turns
                // black and the blur bar moves to 5. BlurShadowSeekListener stores raw progress,
                // so a bar using it would give a blur of 5.
                if (textOverlay != null && textOverlay.getTextData().getBlurShadow() == 0) {
                    textOverlay.getTextData().setColorShadow(Color.BLACK);
                    blurSeekBar.setProgress(5);
                    textOverlay.invalidate();
                }
                break;
        }
    }
}
