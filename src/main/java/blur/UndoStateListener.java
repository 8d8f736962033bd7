package blur;

import android.view.View;

import history.DrawHistory;

/**
 * Shows the undo and redo masks over the buttons that have nothing to step to.
 */
public class UndoStateListener implements DrawHistory.OnUndoStateListener {
    public final BlurEraserFragment fragment;

    public UndoStateListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUndoStateChanged(boolean canUndo, boolean canRedo) {
        if (fragment.rootView == null) {
            return;
        }
        fragment.maskUndoView.setVisibility(canUndo ? View.GONE : View.VISIBLE);
        fragment.maskRedoView.setVisibility(canRedo ? View.GONE : View.VISIBLE);
    }
}
