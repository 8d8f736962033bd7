package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;

import photoBeautyPlus.makeup.camera.R;

/**
 * Screen that only inflates activity_cut; it keeps no state of its own.
 */
public class CutActivity extends AppCompatActivity implements CutEraserFragment.EraserListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
    }

    // The eraser panel of activity_cut needs its listener before its view is made; the screen
    // has no view for it to drive.
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        ((CutEraserFragment) fragment).eraserListener = this;
    }

    public void setSize(int progress) {
    }

    public void setHardness(int progress) {
    }

    public void setRedrawEnabled(boolean enabled) {
    }

    public void onEraserSelected() {
    }

    public void onRedrawSelected() {
    }

    public void onSizeTouchEnd() {
    }

    public void onHardnessTouchEnd() {
    }
}
