package blur;

import android.view.ViewTreeObserver;

/**
 * Runs once the panel is laid out: the undo and redo masks start from the view's history.
 */
public class UndoListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BlurEraserFragment fragment;

    public UndoListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.rootView == null || fragment.drawView == null) {
            return;
        }
        fragment.contentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        history.DrawHistory drawView = fragment.drawView;
        new UndoStateListener(fragment).onUndoStateChanged(drawView.undoIndex > 0, drawView.undoIndex < drawView.undoStates.size() - 1);
    }
}
