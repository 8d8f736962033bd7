package controller;

import photo.ui.MvpPresenter;
import photo.ui.MvpView;

/**
 * Presenter base that keeps the view it is attached to in mvpView until it is detached.
 */
public class BaseController<V extends MvpView> implements MvpPresenter<V> {
    public V mvpView;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }
}
