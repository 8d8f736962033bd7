/*
 * Shows a preview and one slider that drives two separate levels, brightness and saturation;
 * buttons switch which level the slider edits. Each slider change stores the level for the current
 * mode and re-renders the edited bitmap through both filters in turn with GPUImage, so both levels
 * always take effect. Done requires storage permission, hands the rendered bitmap to the hosting
 * EditActivity and pops the back stack. Cancel leaves without passing anything on. The caller must
 * set both bitmap fields before the content is initialised, because nothing in this class assigns
 * them.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import filters.BrightnessFilter;
import filters.SaturationFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import permission.PermissionChecker;

import photoBeautyPlus.makeup.camera.R;

import tasks.FilterAddTask;

import util.FilterValueMapper;

public class EnhanceFragment extends BaseMvpFragment<Object, Object> {
    /**
     * Shown in the preview when content is initialised; the slider renders replace it.
     */
    public Bitmap originalBitmap;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.btnEnhance)
    public Button btnEnhance;
    @BindView(R.id.btnSaturation)
    public Button btnSaturation;
    @BindView(R.id.menu)
    public LinearLayout menu;
    @BindView(R.id.previewImage)
    public ImageView preImage;

    @BindView(R.id.sbEnhance)
    public SeekBar sbEnhance;

    @BindView(R.id.coutEnhance)
    public TextView tvCount;
    public GPUImage gpuImage;
    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.apply_header)
    public LinearLayout applyHeader;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.fml_enhance_sponsored)
    public FrameLayout fmlEnhanceSponsored;
    /**
     * Input for every render in setValue. It is never overwritten with a result, so each render
     * starts from this same image and the filters never stack.
     */
    public Bitmap editedBitmap;
    /**
     * Chooses which of the two level fields the slider writes.
     */
    public int currentMode = 1; //1=enhance, 2=Saturation

    /**
     * Both filters are reconfigured from the stored levels on every render, so these starting
     * arguments are overwritten before first use.
     */
    public BrightnessFilter enhanceFilter = new BrightnessFilter(1);
    public SaturationFilter saturationFilter = new SaturationFilter(1);

    /**
     * Kept apart so that switching modes restores each slider position; 50 matches the initial
     * progress set in initContent.
     */
    public int enhanceLevel = 50;
    public int saturationLevel = 50;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enhance;
    }

    @Override
    public void initContent() {
        preImage.setImageBitmap(originalBitmap);
        // Must exist before any slider change, since setValue uses it.
        gpuImage = new GPUImage(getContext());
        // This runs before the listener is attached below, so the initial value triggers no
        // render.
        sbEnhance.setProgress(50);
        tvCount.setText("50");
        btnEnhance.setSelected(true);
        // Enhance mode uses the range 0 to 80; saturation mode uses 0 to 100.
        sbEnhance.setMax(80);
        sbEnhance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // fromUser is ignored. The setProgress calls in onViewClicked also land here and
                // re-render whenever they change the value.
                tvCount.setText(progress + "");
                if (currentMode == 1) {
                    enhanceLevel = progress;
                } else {
                    saturationLevel = progress;

                }

                preImage.setImageBitmap(setValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initViews() {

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
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    @OnClick({R.id.buttonCancel, R.id.btnEnhance, R.id.btnSaturation, R.id.buttonDone})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.buttonCancel:
                // No applyBitmap call on this path, so the activity receives none of the
                // adjustments.
                dismissSelf();
                break;
            case R.id.btnEnhance:
                currentMode = 1;
                // enhanceLevel is only written while the maximum is 80, so it never exceeds 80.
                // Restoring it before lowering the maximum loses nothing.
                sbEnhance.setProgress(enhanceLevel);
                tvCount.setText(enhanceLevel + "");
                btnEnhance.setSelected(true);
                btnEnhance.setTextColor(getResources().getColor(R.color.selected_main));
                btnSaturation.setTextColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
                btnSaturation.setSelected(false);
                sbEnhance.setMax(80);

                break;
            case R.id.btnSaturation:
                currentMode = 2;
                // The maximum is raised before restoring the level. Otherwise a saturation level
                // of 95 would be clamped to 80 under the enhance maximum, and the listener would
                // store 80 back into saturationLevel.
                sbEnhance.setMax(100);
                sbEnhance.setProgress(saturationLevel);
                tvCount.setText(saturationLevel + "");
                btnEnhance.setSelected(false);
                btnSaturation.setSelected(true);
                btnSaturation.setTextColor(getResources().getColor(R.color.selected_main));
                btnEnhance.setTextColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
                sbEnhance.setMax(100);
                break;
            case R.id.buttonDone:
                // Without permission only a toast is shown and the fragment stays open.
                if (PermissionChecker.hasStoragePermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(setValue());
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Runs the enhance filter on the edited bitmap, then the saturation filter on that result.
    private Bitmap setValue() {
        Bitmap bitmap;
        // Both levels are mapped again on every call. For example, moving the saturation slider
        // re-applies the current enhance level too.
        enhanceFilter.setBrightness(FilterValueMapper.map(enhanceLevel, -3, 3));
        // The renderer is pointed at the unmodified edited bitmap, so the first pass never sees a
        // previous result.
        gpuImage.currentBitmap = editedBitmap;
        gpuImage.renderer.setImageBitmap(editedBitmap, false);
        gpuImage.filter = enhanceFilter;
        gpuImage.renderer.runOnDraw(new FilterAddTask(gpuImage.renderer, enhanceFilter));
        bitmap = gpuImage.getBitmapWithFilterApplied();
        saturationFilter.setSaturation(FilterValueMapper.map(saturationLevel, 0, 2));
        // The first pass's output becomes the second pass's input.
        gpuImage.setImage(bitmap);
        gpuImage.filter = saturationFilter;
        gpuImage.renderer.runOnDraw(new FilterAddTask(gpuImage.renderer, saturationFilter));
        return bitmap = gpuImage.getBitmapWithFilterApplied();
    }


}
