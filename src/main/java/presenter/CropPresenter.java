package presenter;

import android.content.Context;

import photo.ui.MvpPresenter;
import photo.ui.MvpView;

/**
 * Presenter of the crop screen. It holds the screen as its view; the listeners reach the screen
 * through it.
 */
public class CropPresenter implements MvpPresenter<MvpView> {
    public MvpView view;
    public Context context;

    public CropPresenter(MvpView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
