/*
 * Shows the activity_draw_image layout and adds no logic of its own on top of AppCompatActivity.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photoBeautyPlus.makeup.camera.R;

public class DrawImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_image);
    }
}
