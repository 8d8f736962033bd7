/*
 * Forwards every value change of the StartPointSeekBar to OverlayPainter.setValue, which rescales
 * the band and renders the preview again.
 */
package overlay;

import com.bramerel.editor.slimbody.StartPointSeekBar;

public class OverlaySeekBarListener implements StartPointSeekBar.OnSeekBarChangeListener {
    public final OverlayPainter overlay;

    public OverlaySeekBarListener(OverlayPainter overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onValueChanged(StartPointSeekBar bar, double value) {
        this.overlay.setValue(value);
    }
}
