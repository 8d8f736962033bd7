package tools;

import android.graphics.Bitmap;

/**
 * The blend tool's result callbacks.
 */
public class ToolMenu {
    public interface Listener {
        void onSaved(Bitmap bitmap);

        void onClosed(boolean saved);
    }
}
