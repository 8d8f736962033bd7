/*
 * A fragment over its fit layout whose setup hooks all do nothing. It returns null for both
 * presenter and view.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;

import butterknife.OnClick;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

public class FitFragment extends BaseMvpFragment<Object, Object> {
    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_fit;
    }

    @Override
    public void initContent() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Bound to cancel, eraser and done, but its empty body ignores every click.
     */
    @OnClick({R.id.buttonCancel, R.id.btnEraser, R.id.buttonDone})
    public void onViewClicked(View view) {

    }
}
