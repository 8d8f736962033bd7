package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

/**
 * An editing screen with a before/after preview: while the compare button is held the touch
 * image shows originalBitmap and the controls are off.
 */
public abstract class BaseEditFragment extends Fragment {
    public TouchImageView touchImageView;
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    public View actionView;
    public View controlsLayout;

    /**
     * The preview image; touches go to the fragment set as its touch interface.
     */
    public static class TouchImageView extends AppCompatImageView {
        public BaseEditFragment onTouchInterface;

        public TouchImageView(Context context) {
            super(context);
        }

        public void setOnTouchInterface(BaseEditFragment fragment) {
            onTouchInterface = fragment;
        }
    }
}
