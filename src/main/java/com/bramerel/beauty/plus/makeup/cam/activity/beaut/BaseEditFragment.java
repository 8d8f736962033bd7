package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.TouchImageView;

/**
 * An editing screen with a before/after preview: while the compare button is held the touch
 * image shows originalBitmap and the controls are off.
 */
public abstract class BaseEditFragment extends Fragment implements TouchImageView.OnTouchInterface {
    public TouchImageView touchImageView;
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    public View actionView;
    public View controlsLayout;
}
