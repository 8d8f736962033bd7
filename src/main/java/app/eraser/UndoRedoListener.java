/*
 * Keeps the editor for overlay undo/redo stage callbacks and declares no methods of its own.
 */
package app.eraser;

import app.overlay.BitmapSticker;

public class UndoRedoListener implements BitmapSticker.UndoRedoStageChangeListener {
    public final BlenderFragment editor;

    public UndoRedoListener(BlenderFragment editor) {
        this.editor = editor;
    }
}
