package photo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.text.listeners.AlertDialogHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import photoBeautyPlus.makeup.camera.R;

/**
 * Base fragment that inflates getLayoutId(), binds views and connects an optional presenter to the
 * view from createView().
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {

    public View rootView;
    public P presenter;
    public V view;
    public Unbinder unbinder;
    public FragmentActivity activity;
    public Bundle savedState;

    @Override
    public void R(@Nullable Bundle savedInstanceState) {
        super.R(savedInstanceState);
        activity =  m();
    }

    @Override
    public View S(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * Order matters. Views are bound before initViews, presenter and view exist before
     * initContent, and attachView runs before listeners are set.
     */
    @Override
    public void d0(@NonNull View view, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        presenter = createPresenter();
        this.view = createView();
        initContent();
        // createPresenter may return null. The fragment then runs without a presenter, and
        // attaching is skipped.
        if (presenter != null) {
            presenter.attachView(this.view);
        }
        initListeners();
    }

    @Override
    public void T() {
        // unbinder is set only in d0, so this expects d0 to have run first.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        E = true;
    }

    public void dismissSelf() {
        // With no cached activity, this call only caches it and returns. Nothing is removed until
        // the next call.
        if (activity != null) {
            activity.n().a().k(this).d();
        } else {
            activity = this.m();
            return;
        }
        // Closing a tool inside EditActivity also clears the tool selection to -1 and redraws the
        // tool list.
        if(activity instanceof EditActivity){
            ((EditActivity) activity).toolsAdapter.selectedPosition = -1;
            ((EditActivity) activity).toolsAdapter.notifyDataSetChanged();
            ((EditActivity) activity).finishIfNeeded();
        }
    }

    public void showDiscardDialog() {
        AlertDialogHelper.showConfirmDialog(activity, null, E(R.string.discard_unsave_change), E(R.string.discard), true, true, new com.applovin.impl.privacy.a.k_2(this, 8));
    }

    protected abstract void initViews();
    protected abstract void initContent();
    protected abstract void initListeners();

    protected abstract P createPresenter();
    protected abstract V createView();
    protected abstract int getLayoutId();
}
