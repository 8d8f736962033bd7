/*
 * Supplies the layout for an add-photo-details screen and sends 22 button ids to one click
 * handler. Every lifecycle hook and the handler are empty, so the fragment only inflates its
 * layout.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.view.View;

import butterknife.OnClick;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

public class AddPhotoDetailsFragment extends BaseMvpFragment<Object, Object> {


  @Override
  public int getLayoutId() {
    return R.layout.fragment_add_photo_details;
  }

  @Override
  public void initViews() {

  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initContent() {

  }

  /**
   * All the listed ids reach this method through the generated binding; none of them triggers any
   * action.
   */
  @OnClick({R.id.buttonAdd, R.id.buttonRedo, R.id.buttonUndo, R.id.buttonCancel, R.id.buttonDemo,
        R.id.buttonDone, R.id.btnRotate, R.id.btnEffect, R.id.btnBorder, R.id.btnMoveUp,
      R.id.btnMoveDown, R.id.btnDuplicate, R.id.btnAddDetails, R.id.btnReplace, R.id.btnOpacity,
      R.id.btnFreeCrop, R.id.btnAdjust, com.ironsource.sdk.mediation.R.id.btnClose, R.id.btnSticker,
      R.id.btnText, R.id.btnAddPhoto, R.id.btnCallout})
  public void onViewClicked(View view) {

  }

  @Override
  public MvpPresenter createPresenter() {
    // No presenter and no view are created for this fragment.
    return null;
  }

  @Override
  public MvpView createView() {
    return null;
  }
}
