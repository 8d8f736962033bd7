/*
 * Stores the editor listener given at construction; the context argument is accepted but not kept.
 */
package app.eraser;

import android.content.Context;

import app.collage.EditorListener;
import controller.BaseController;

public class BlenderConfig extends BaseController {

    public EditorListener editor;

    public BlenderConfig(EditorListener t, Context context) {
        this.editor = t;
    }
}
