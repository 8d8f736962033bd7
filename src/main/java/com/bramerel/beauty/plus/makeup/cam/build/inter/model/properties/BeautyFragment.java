/*
 * Abstract fragment base that fixes BaseMvpFragment's two type parameters to Object.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import photo.ui.BaseMvpFragment;

public abstract class BeautyFragment extends BaseMvpFragment<Object, Object> {
}
