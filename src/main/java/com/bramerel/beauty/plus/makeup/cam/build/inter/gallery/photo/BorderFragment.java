/*
 * Builds a border editor for one bitmap. It wraps sourceBitmap in a BorderView, scales it to fit
 * the screen space above the controls, and wires the tabs, pick buttons and three seek bars to
 * listener objects that each receive this fragment. sourceBitmap must be set before initListeners
 * runs, because the BorderView and its fit matrix are built from it there. Cancel calls
 * dismissSelf. Apply passes the bordered bitmap to EditActivity and pops the back stack, but only
 * when storage permission is held.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import listener.OuterSeekBarListener;
import listener.InnerSeekBarListener;
import listener.RadiusSeekBarListener;
import listener.SelectionClickListener;

import reflect.MatrixHelper;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

import widget.BorderView;

import permission.PermissionChecker;

public class BorderFragment extends BaseMvpFragment<Object, Object> {

    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonApply)
    public ImageButton buttonApply;

    @BindView(R.id.skbOuter)
    public SeekBar skbOuter;
    @BindView(R.id.tvOuterCount)
    public TextView tvOuterCount;
    @BindView(R.id.btnOuterPick)
    public Button btnOuterPick;
    @BindView(R.id.skbInner)
    public SeekBar skbInner;
    @BindView(R.id.tvInnerCount)
    public TextView tvInnerCount;
    @BindView(R.id.btnInnerPick)
    public Button btnInnerPick;
    @BindView(R.id.skbRadius)
    public SeekBar skbRadius;
    @BindView(R.id.tvRadiusCount)
    public TextView tvRadiusCount;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.buttonOutside)
    public LinearLayout buttonOutside;
    @BindView(R.id.buttonInside)
    public LinearLayout buttonInside;
    @BindView(R.id.tvOuter)
    public TextView tvOuter;
    @BindView(R.id.tvInner)
    public TextView tvInner;
    @BindView(R.id.tvRadius)
    public TextView tvRadius;


    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;


    public BorderView borderView;
    public Bitmap sourceBitmap;

    /**
     * Index passed to SelectionClickListener: the outside tab gets defaultIndex (0), and
     * btnInnerPick gets defaultIndex + 1 (1).
     */
    public final static int defaultIndex = 0;

    public BorderFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_border;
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
    public void initViews() {

    }

    @Override
    public void initContent() {
        // The outside tab starts selected, matching the index 0 given to its listener on the next
        // line.
        buttonOutside.setSelected(true);
        buttonOutside.setOnClickListener(new SelectionClickListener(this, defaultIndex));
        buttonInside.setOnClickListener(new b_2(this, 14));

        btnOuterPick.setOnClickListener(new j_2(this, 12));
        btnInnerPick.setOnClickListener(new SelectionClickListener(this, defaultIndex + 1));

        skbOuter.setOnSeekBarChangeListener(new OuterSeekBarListener(this));
        skbInner.setOnSeekBarChangeListener(new InnerSeekBarListener(this));
        skbRadius.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
    }

    @OnClick({R.id.buttonCancel, R.id.buttonApply, R.id.buttonOutside, R.id.buttonInside})
    public void onViewClicked(View view) {
        // buttonOutside and buttonInside are also routed here by the binding class, but no case
        // matches them, so this switch ignores their clicks.
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissSelf();
                break;
            case R.id.buttonApply:
                // The cast assumes the hosting activity is an EditActivity, and borderView must
                // already exist from initListeners. Without permission a short toast is shown and
                // the fragment stays on the back stack.
                if (PermissionChecker.hasStoragePermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(borderView.getBitmapFinal());
                    // Removes this fragment only after the bitmap has been handed to the activity.
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void initListeners() {
        borderView = new BorderView(getActivity(), sourceBitmap);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Holds the full screen height in pixels; the panel and banner heights are subtracted from
        // it below.
        int topMargin = getResources().getDisplayMetrics().heightPixels;
        // Example: at density 3 on a 1080 by 2340 screen, 216 dp becomes 648 px; with a 150 px
        // banner the fit height is 2340 - 648 - 150 = 1542, truncated to an int.
        float bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216, getResources().getDisplayMetrics());
        // Fit the bitmap into the screen area left above the bottom panel and the ad banner
        Matrix matrix = MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (topMargin - bottomMargin - EditActivity.adBannerHeight));
        borderView.setMatrixRoot(matrix);
        // Each call adds another BorderView to rootView, so this method is meant to run once per
        // view creation.
        rootView.addView(borderView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        if (getActivity() == null) {
            return;
        }
    }


}
