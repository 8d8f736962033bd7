/*
 * Provides a tilt-shift editing screen. initContent scales the incoming bitmap to fit the screen
 * width, or the height left after 206 dp of controls and the host's ad banner, then places it in a
 * TiltShiftView centred in the container. It also links the blur seek bar to the view's radius.
 * Clicks reach onViewClicked through the generated binding. Linear and Radial switch the view's
 * mode and highlight, Done hands the view's result to EditActivity, and Cancel dismisses the
 * fragment. The host activity must be an EditActivity, because it is cast to one both here and on
 * Done.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.support.v4.media.b_2;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import seekbar.ProgressChangeListenerBase;

import widget.TiltShiftView;

import permission.PermissionChecker;

import photoBeautyPlus.makeup.camera.R;

public class TiltShiftFragment extends BaseMvpFragment<Object, Object> {

    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.btnLinear)
    public Button btnLinear;
    @BindView(R.id.btnRadial)
    public Button btnRadial;

    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public LinearLayout rootView;
    /**
     * Pixel height of the image area. It is set in initContent only when bitmap is non-null, and
     * it also gives the top margin of the tilt view.
     */
    public float availableHeight;

    @BindView(com.ironsource.sdk.mediation.R.id.container)
    public LinearLayout layout;
    @BindView(R.id.sbBlur)
    public SeekBar sbBlur;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;

    @BindView(R.id.btnDemo)
    public ImageButton btnDemo;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    public int screenWidth;
    public int screenHeight;
    public TiltShiftView tiltView;
    /**
     * Source image, read in initContent. When non-null it is replaced by a copy scaled to the
     * image area.
     */
    public Bitmap bitmap;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_titl_shift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initContent() {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // This local shadows the field: it is the screen height minus 206 dp of fixed controls
            // converted to pixels. For example, 2340 px at density 3 gives 2340 − 618 = 1722.
            float screenHeight = this.screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144 + 62, getResources().getDisplayMetrics());
            availableHeight = screenHeight - ((EditActivity) getActivity()).adBannerHeight;
            // The int width is divided by a float, so this is float division. The cast in the next
            // line keeps 3000/4000 from truncating to 0.
            float ration = screenWidth / availableHeight;
            float realRation = width / (float) height;
            // Fit the bitmap either to the screen width or to the available height, keeping its aspect ratio
            boolean compare;
            // Fits the width when the bitmap is relatively wider than the area. Example: 1080 px
            // wide by 1572 px available gives a ratio of 0.687. A 3000×4000 bitmap has ratio 0.75,
            // so compare is true and it becomes 1080×1440. A 1000×2000 bitmap has ratio 0.5, so
            // compare is false and it becomes 786×1572.
            if (ration < 1) {
                compare = width > height || !(ration > realRation);
            } else compare = width > height && !(ration > realRation);
            if (compare) {
                width = screenWidth;
                height = (int) (width / realRation);
            } else {
                height = (int) availableHeight;
                width = (int) (availableHeight * realRation);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        }
        btnLinear.setSelected(true);
        tiltView = new TiltShiftView(getContext(), bitmap, R.drawable.ic_direction_bottom, R.drawable.ic_direction_top, R.drawable.ic_rotate_tiltfhift);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centres the scaled image vertically within availableHeight. For 1440 px in 1572 the top
        // margin is 66.
        int top = (int) ((availableHeight - bitmap.getHeight() - 0) / 2f); //margin top - margin bottom

        // Horizontal centring. For 786 px on a 1080 px screen the left margin is 147; a width fit
        // gives 0.
        int left = (screenWidth - bitmap.getWidth()) / 2;
        layoutParams.setMargins(left, top, 0, 0);
        layout.addView(tiltView, layoutParams);
        tvAmount.setText("40");
        // setProgress runs before the listener is attached, so the initial 40 does not pass
        // through the radius mapping below.
        sbBlur.setProgress(40);
        sbBlur.setOnSeekBarChangeListener(new ProgressChangeListenerBase() {

            @Override
            public void onProgressUpdated(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    tiltView.setRadius((int) a_2.b(i, 25, 100, 0));
                    b_2.n(i, "", tvAmount);

                }

            }

        });

        btnDemo.setOnClickListener(new j_2(this, 16));
    }


    @Override
    public void initListeners() {


    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.btnLinear, R.id.btnRadial})
    public void onViewClicked(View view) {
        // Handles the four ids listed in @OnClick, which the binding class routes here with the
        // clicked view.
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissSelf();
                break;
            case R.id.buttonDone:
                // Only when storage permission is granted is the result applied and the back stack
                // popped. Otherwise a toast is shown and the fragment stays open.
                if (PermissionChecker.hasStoragePermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(tiltView.getBitmapResult());
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.btnLinear:
                // Selection state and text colours swap together, so only one mode button looks
                // active. Linear passes -1 to setMode and radial passes -2.
                btnLinear.setSelected(true);
                btnRadial.setSelected(false);
                btnLinear.setTextColor(getResources().getColor(R.color.tint_select_main));
                btnRadial.setTextColor(getResources().getColor(R.color.tint_main));
                tiltView.setMode(-1);
                break;
            case R.id.btnRadial:
                btnRadial.setSelected(true);
                btnLinear.setSelected(false);
                btnLinear.setTextColor(getResources().getColor(R.color.tint_main));
                btnRadial.setTextColor(getResources().getColor(R.color.tint_select_main));
                tiltView.setMode(-2);
                break;
        }
    }


}
