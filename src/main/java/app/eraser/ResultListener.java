/*
 * Forwards each chosen FrameItem and its list position to the editor's loadOverlay.
 */
package app.eraser;

import frame.FrameItem;
import text.draw.ui.FontItemCallback;

public class ResultListener implements FontItemCallback {
    public final BlenderFragment editor;

    public ResultListener(BlenderFragment editor) {
        this.editor = editor;
    }

    @Override
    public void apply(FrameItem font, int position) {
        this.editor.loadOverlay(font, position);
    }
}
