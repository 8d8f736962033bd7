package dialog;

/**
 * Confirmation before leaving a screen with unsaved changes.
 */
public class ConfirmDialog {
    public interface Listener {
        void finish();
    }
}
