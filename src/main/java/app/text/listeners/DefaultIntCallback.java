/*
 * Stateless color listener that ignores every color. Its shared INSTANCE fills a required listener
 * slot.
 */
package app.text.listeners;

import com.flask.colorpicker.OnColorChangedListener;

public final class DefaultIntCallback implements OnColorChangedListener {

    public static final DefaultIntCallback INSTANCE = new DefaultIntCallback();

    @Override
    public final void onColorChanged(int v) {
        // do nothing
    }
}
