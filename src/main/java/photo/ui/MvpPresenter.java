/*
 * Presenter contract: attachView binds a view, detachView releases it.
 */
package photo.ui;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);
    void detachView();
}
