/*
 * Base fragment that runs a fixed setup sequence for MVP screens: the layout comes from
 * getLayoutId, ButterKnife binds its views, and the subclass hooks run in the order initViews,
 * createPresenter, createView, initContent, presenter attach, initListeners. onDestroyView undoes
 * the binding and detaches the presenter. The host activity cached in onCreate is reused both to
 * remove the fragment and to show the discard prompt that back navigation triggers.
 */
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

public abstract class BaseMvpFragment<V, P> extends Fragment implements MvpView {

    public View rootView;
    public MvpPresenter presenter;
    public MvpView view;
    public Unbinder unbinder;
    public FragmentActivity activity;
    public Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =  getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        unbinder = ButterKnife.bind(this, rootView);
        // initViews runs before createPresenter, so it must not use presenter; initListeners runs
        // last, after the view is attached.
        initViews();
        presenter = createPresenter();
        this.view = createView();
        initContent();
        // createPresenter may return null; then nothing is attached here and nothing is detached
        // in onDestroyView.
        if (presenter != null) {
            presenter.attachView(this.view);
        }
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // unbinder is set only in onViewCreated, so this expects onViewCreated to have run first.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    public void dismissSelf() {
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else {
            // With no cached activity the fragment is not removed; the activity is only fetched,
            // so a later call can remove it.
            activity = this.getActivity();
            return;
        }
        // Setting -1 clears the tool selection in the edit screen's adapter before that activity
        // decides whether to finish.
        if(activity instanceof EditActivity){
            ((EditActivity) activity).toolsAdapter.selectedPosition = -1;
            ((EditActivity) activity).toolsAdapter.notifyDataSetChanged();
            ((EditActivity) activity).finishIfNeeded();
        }
    }

    public void showDiscardDialog() {
        AlertDialogHelper.showConfirmDialog(activity, null, getString(R.string.discard_unsave_change), getString(R.string.discard), true, true, new com.applovin.impl.privacy.a.k_2(this, 8));
    }

    protected abstract void initViews();
    protected abstract void initContent();
    protected abstract void initListeners();

    /**
     * Back inside the tool asks whether to discard the changes.
     */
    public void onBackPressed() {
        showDiscardDialog();
    }

    protected abstract MvpPresenter createPresenter();
    protected abstract MvpView createView();
    protected abstract int getLayoutId();
}
