/*
 * Serves as both a ConfirmDialog listener and a FinishCallback, forwarding finish to the host of
 * the TextEditorHolder it was constructed with.
 */
package photo.ui2;

import callback.FinishCallback;

import dialog.ConfirmDialog;

public final class FinishListener implements ConfirmDialog.Listener, FinishCallback {
    public final TextEditorHolder activity;

    public FinishListener(TextEditorHolder textEditorHolder) {
        this.activity = textEditorHolder;
    }

    @Override
    public void finish() {
        this.activity.host.finish();
    }
}
