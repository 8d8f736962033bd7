/*
 * Perspective-adjust screen: it builds a PerspectiveView around a bitmap set on the fragment by
 * its caller, gives it a matrix from MatrixHelper.fitCenter for the screen width and the screen
 * height minus 100dp, and adds it to the bound layout. Two buttons switch between horizontal and
 * vertical mode. Each switch tells the view its mode, moves the degree wheel to that mode's stored
 * angle, updates the label and recolours both buttons. Wheel scrolling goes to a
 * DegreeScrollListener that holds this fragment, Done goes to a b_2 built with it, and Cancel
 * closes the fragment.
 */
package com.bramerel.beauty.plus.makeup.cam.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.impl.a.a.b_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base.HorizontalProgressWheelView;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import reflect.MatrixHelper;

import listener.DegreeScrollListener;

import widget.PerspectiveView;

public class PerspectiveFragment extends BaseMvpFragment<Object, Object> {

    @BindView(photoBeautyPlus.makeup.camera.R.id.progress_degree)
    public HorizontalProgressWheelView horizontalProgressWheelView;
    @BindView(photoBeautyPlus.makeup.camera.R.id.btnHorizontal)
    public Button btnHorizontal;
    @BindView(photoBeautyPlus.makeup.camera.R.id.btnVertical)
    public Button btnVertical;
    /**
     * Each mode keeps its own last angle, so switching modes restores that mode's wheel position
     * and label. The label truncates toward zero, so 12.7 shows as "12 °".
     */
    public float horizontalDegree = 0.0f, verticalDegree = 0.0f;
    /**
     * Must be set before initContent runs, because both the view and the fit matrix are built from
     * it.
     */
    public Bitmap bitmap;
    public int screenHeight;
    public PerspectiveView perspectiveView;
    @BindView(photoBeautyPlus.makeup.camera.R.id.buttonCancel)
    public View buttonCancel;
    @BindView(photoBeautyPlus.makeup.camera.R.id.buttonDone)
    public View buttonDone;
    @BindView(photoBeautyPlus.makeup.camera.R.id.layout)
    public LinearLayout rootView;
    @BindView(photoBeautyPlus.makeup.camera.R.id.textDegree)
    public Button resetDegree;
    @BindView(photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    public int screenWidth;

    public PerspectiveFragment() {

    }

    public static final int defaultValue = 0;

    @Override
    public int getLayoutId() {
        return photoBeautyPlus.makeup.camera.R.layout.fragment_perspective;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initContent() {
        // The screen starts with horizontal selected and the label at zero.
        btnHorizontal.setSelected(true);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        resetDegree.setText("0 °");
        perspectiveView = new PerspectiveView(getContext(), bitmap);
        // 100dp in pixels is held back from the fit height. At density 3.0 that is 300px, so a
        // 2000px-tall screen gives a 1700px fit box. defaultValue is 0 and changes nothing.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        perspectiveView.setMatrixSetUp(MatrixHelper.fitCenter(bitmap, screenWidth, (int) (screenHeight - size - defaultValue)));
        rootView.addView(perspectiveView);
        // Wheel scroll events go to a DegreeScrollListener constructed with this fragment.
        horizontalProgressWheelView.setScrollingListener(new DegreeScrollListener(this));
        // If this runs after the binder, it replaces the listener the binder set on Done, so Done
        // clicks reach the b_2 object. onViewClicked has no Done branch in either case.
        buttonDone.setOnClickListener(new b_2(this, 3));
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Dispatches by view id. Any id other than the three handled, such as Done, falls through
        // and does nothing.
        int i = view.getId();
        if (i == photoBeautyPlus.makeup.camera.R.id.btnHorizontal) {
            resetDegree.setText((int) horizontalDegree + " °");
            btnHorizontal.setSelected(true);
            btnVertical.setSelected(false);
            // -1 selects the horizontal perspective mode
            perspectiveView.setMode(-1);
            horizontalProgressWheelView.setDistance(horizontalDegree);
            btnHorizontal.setTextColor(getResources().getColor(photoBeautyPlus.makeup.camera.R.color.selected_main));
            btnVertical.setTextColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
        } else if (i == photoBeautyPlus.makeup.camera.R.id.btnVertical) {
            resetDegree.setText((int) verticalDegree + " °");
            btnVertical.setSelected(true);
            btnHorizontal.setSelected(false);
            // -2 selects the vertical perspective mode
            perspectiveView.setMode(-2);
            horizontalProgressWheelView.setDistance(verticalDegree);
            btnVertical.setTextColor(getResources().getColor(photoBeautyPlus.makeup.camera.R.color.selected_main));
            btnHorizontal.setTextColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
        } else if (i == photoBeautyPlus.makeup.camera.R.id.buttonCancel) {
            dismissSelf();
        }
    }
}
