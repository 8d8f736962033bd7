/*
 * Fragment that supplies its layout and runs with no MVP view or presenter. Its init hooks are
 * empty, and the click handler bound to its two buttons has an empty body, so taps change nothing.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.view.View;

import butterknife.OnClick;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

public class BorderBitmapFragment extends BaseMvpFragment<Object, Object> {
    @Override
    public int getLayoutId () {
        return R.layout.fragment_border_bitmap;
    }

    @Override
    public void initViews () {

    }

    @Override
    public MvpView createView () {
        return null;
    }

    @Override
    public MvpPresenter createPresenter () {
        return null;
    }


    @Override
    public void initListeners () {

    }

    @Override
    public void initContent () {

    }

    /**
     * BorderBitmapFragment_ViewBinding attaches this method to both ids.
     */
    @OnClick({R.id.btnCancelCrop1, R.id.btnNext})
    public void onViewClicked (View view) {
    }
}
