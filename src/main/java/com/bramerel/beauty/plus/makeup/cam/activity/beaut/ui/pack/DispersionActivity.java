/*
 * Builds a crop outline from the "pathCrop" points and reads the crop-view size and image path
 * from the extras. It then decodes the image, fits it to the screen minus a fixed band, and shows
 * a DispersionFragment in rootView. The fragment reports back through the listener, where cancel
 * closes the activity. Back presses go to BackPressHandler.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import reflect.MatrixHelper;

import photoBeautyPlus.makeup.camera.R;

import app.collage.DispersionFragment;

public class DispersionActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Without super, the system neither pops the fragment back stack nor finishes here.
        BackPressHandler.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispersion);
        int w =0,hCropView =0;
        Matrix _matrix;
        Path pathXY = new Path();
        String pathImage = "";
        _matrix = new Matrix();
        if (getIntent() != null) {
            ArrayList<Point> zoomPointStar = getIntent().getExtras().getParcelableArrayList("pathCrop");
            // The first point starts the path with moveTo and each later one adds a straight
            // segment, so (0,0),(10,0),(10,10) gives two segments of an open path.
            for (int i = 0; i < zoomPointStar.size(); i++) {
                if (i == 0) {
                    pathXY.moveTo(zoomPointStar.get(i).x, zoomPointStar.get(i).y);
                } else {
                    pathXY.lineTo(zoomPointStar.get(i).x, zoomPointStar.get(i).y);
                }
            }
            w = getIntent().getExtras().getInt("widthCropView");
            hCropView = getIntent().getExtras().getInt("heightCropView");
            pathImage = getIntent().getExtras().getString("pathImage");
        }else {
            finish();
            return;
        }

        int lcdWidth = getResources().getDisplayMetrics().widthPixels;
        int lcdHeight = getResources().getDisplayMetrics().heightPixels;
        // 156 dp becomes pixels by screen density; at density 2.0 that is 312 px, leaving 1608 px
        // of height on a 1920 px screen.
        float viewSizeToolandLay = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        156, getResources()
                                .getDisplayMetrics());
        Bitmap input = BitmapFactory.decodeFile(pathImage);
        MatrixHelper.fitCenter(input, lcdWidth, (int) (lcdHeight - viewSizeToolandLay));

        DispersionFragment fragment = new DispersionFragment();
        // The listener is set before the commit, so the fragment holds it before it attaches.
        fragment.editListener = listener;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rootView, fragment, "fragmentDispersion");
        // Adds the transaction to the back stack without a name.
        fragmentTransaction.addToBackStack(null);
        // Commits even if the activity state was already saved, accepting that the transaction may
        // be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public DispersionFragment.EditListener listener = new DispersionFragment.EditListener() {

        @Override
        public void onApply(Bitmap bitmap) {

        }

        @Override
        public void onCancel() {
            finish();
        }
    };
}
