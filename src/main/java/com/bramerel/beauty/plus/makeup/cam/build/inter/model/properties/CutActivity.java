package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photoBeautyPlus.makeup.camera.R;

/**
 * Screen that only inflates activity_cut; it keeps no state of its own.
 */
public class CutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
    }
}
