/*
 * View contract for the crop screen that adds nothing to MvpView.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import photo.ui.MvpView;

public interface CropFragmentContract extends MvpView {
}
