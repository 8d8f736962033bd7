package gl;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Run on the GL thread when the effect view pauses: lets go of the view's image handler.
 */
public class GlViewReleaseTask implements Runnable {
    public final ImageGLSurfaceView view;

    public GlViewReleaseTask(ImageGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.mImageHandler != null) {
            view.mImageHandler.release();
        }
        view.mImageHandler = null;
    }
}
