/*
 * Screen that crops an image file named by the intent's "path" extra. initListeners finds the
 * ratio list, degree wheel and action buttons, attaches listener objects to them, and starts a
 * background load of the image into a gesture crop view. initListeners requires the presenter made
 * in initViews and throws without it. It also creates decimalFormat, which the resolution label
 * and the ratio dialog both use. The crop rectangle's size is shown in image pixels by dividing by
 * the current scale, and animateScaleToMin eases an over-zoomed image back to its minimum scale.
 * When ads are enabled, a banner is loaded into a container sized to the banner height.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base.HorizontalProgressWheelView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropFragmentContract;
import com.bramerel.editor.features.picphoto.crop.GestureCropImageView;
import com.bramerel.editor.features.picphoto.crop.OverlayView;
import com.bramerel.editor.features.picphoto.crop.UCropView;

import app.editor.ZoomAnimationListener;
import app.effect.CropActionClickListener;
import app.effect.CropRatioDialogListener;
import app.effect.CropRatioSelectListener;
import app.effect.CropRotateClickListener;
import app.effect.NoOpClickListener;
import app.effect.WheelScrollListener;
import app.gallery.AdapterHolders;
import features.AdsFeature;
import editor.ui.BaseMvpActivity;
import app.ads.AdHelper;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;
import presenter.CropPresenter;
import cropview.BitmapLoadCallback;
import cropview.TransformImageView;
import permission.PermissionChecker;
import v4.BitmapLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Objects;

import photoBeautyPlus.makeup.camera.R;

public class CropActivity extends BaseMvpActivity implements CropFragmentContract {
    // Names of the selectable crop ratios.
    public static final String[] RATIO_NAMES = {"0", "Portrait", "Story", "Facebook", "Pinterest", "Twitter", "Youtube", "1:1",
            "2:1", "3:2", "2:3", "4:3", "3:4", "7:5", "5:7"};
    /**
     * Stays 0 unless ads are enabled, in which case it holds the banner height in pixels.
     */
    public int adHeight = 0;
    public HorizontalProgressWheelView degreeWheel;
    public String path;
    /**
     * Scale at the start of the last animateScaleToMin call; it starts at 1 before any call.
     */
    public float lastScale = 1;
    /**
     * The scale at which the picture just covers the crop rectangle, worked out by each
     * animateScaleToMin call.
     */
    public float minScale = 0;
    public Bitmap bitmap;
    public TextView resolutionText;
    public Button degreeText;
    public AdapterHolders ratioAdapter;
    public RecyclerView ratioRecycler;
    public GestureCropImageView cropImageView;
    public UCropView cropView;
    public DecimalFormat decimalFormat;
    public View rotateView;
    public View resetView;
    public OverlayView overlayView;
    public AdapterHolders.HolderOwner ratioListener;
    public View doneView;
    public HorizontalProgressWheelView.ScrollingListener wheelListener;
    public View cancelCropView;
    public CropPresenter presenter;
    public View cropContainer;

    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
    }

    @Override
    public void initViews () {
        presenter = new CropPresenter ( this, this );
    }

    @Override
    public MvpView getView () {
        return this;
    }

    @Override
    public MvpPresenter getPresenter () {
        return presenter;
    }

    @Override
    public int getLayoutId () {
        return R.layout.crop_activity;
    }

    /**
     * One decimal in the default locale, so 12.34 shows as "12.3°" in English and "12,3°" in
     * German.
     */
    public final void setDegreeText ( float degrees ) {
        degreeText.setText ( String.format ( Locale.getDefault (), "%.1f\u00b0", degrees ) );
    }


    /**
     * Requires decimalFormat from initListeners. The fields are prefilled with the crop size in
     * image pixels, the on-screen rectangle divided by the current scale; for example a 600 px
     * wide rectangle at scale 1.5 gives 400.
     */
    public final void showRatioDialog () {
        View view = LayoutInflater.from ( this ).inflate ( R.layout.dialog_ratio, null );
        AlertDialog.Builder builder = new AlertDialog.Builder ( this );
        EditText edtWidth = view.findViewById ( R.id.edtWidth );
        EditText edtHeight = view.findViewById ( R.id.edtHeight );
        edtWidth.setText ( String.valueOf ( decimalFormat.format ( overlayView.getCropViewRect ().width () / cropImageView.getCurrentScale () ) ) );
        edtHeight.setText ( String.valueOf ( decimalFormat.format ( overlayView.getCropViewRect ().height () / cropImageView.getCurrentScale () ) ) );
        builder.setView ( view );
        // The Ok listener gets both fields so it can read what the user typed; Cancel just closes
        // the dialog.
        builder.setPositiveButton ( "Ok", new CropRatioDialogListener ( this, edtWidth, edtHeight ) );

        builder.setNegativeButton ( "Cancel", null );
        builder.show ();
    }

    /**
     * Same image-pixel conversion as the dialog, rounded to whole numbers: a 600×450 rectangle at
     * scale 1.5 shows "400 x 300".
     */
    public final void updateResolutionText () {
        resolutionText.setText ( decimalFormat.format ( overlayView.getCropViewRect ().width () / cropImageView.getCurrentScale () ) + " x " + decimalFormat.format ( overlayView.getCropViewRect ().height () / cropImageView.getCurrentScale () ) );
    }

    @Override
    public void initListeners () {
        // Throws NullPointerException if initViews has not created the presenter yet.
        Objects.requireNonNull ( presenter );
        ratioListener = new CropRatioSelectListener ( this );
        wheelListener = new WheelScrollListener ( this );
        ratioRecycler = findViewById ( R.id.rcyRatio );
        LinearLayout layout = findViewById ( com.ironsource.sdk.mediation.R.id.layout );
        degreeText = findViewById ( R.id.textDegree );
        degreeWheel = findViewById ( R.id.progress_degree );
        resolutionText = findViewById ( R.id.textResolution );
        rotateView = findViewById ( R.id.btnRotate );
        cancelCropView = findViewById ( R.id.btnCancel_crop );
        resetView = findViewById ( R.id.btnReset_Crop );
        degreeWheel.setScrollingListener ( wheelListener );

        ratioAdapter = new AdapterHolders ( ratioListener );
        // Refreshes the previously selected row, then marks row 0 as selected and refreshes it, so
        // the first ratio starts highlighted.
        ratioAdapter.notifyItemChanged ( ratioAdapter.selectedPosition );
        ratioAdapter.selectedPosition = 0;
        ratioAdapter.notifyItemChanged ( 0 );
        doneView = findViewById ( R.id.btnDone );
        // degreeText was found above, so the label can start at "0.0°".
        setDegreeText ( 0 );
        degreeText.setOnClickListener ( NoOpClickListener.INSTANCE );
        // Pattern "0" rounds to whole numbers; it must exist before the dialog or resolution label
        // is used.
        decimalFormat = new DecimalFormat ( "0" );
        // The same listener class serves two views here, told apart by the integer passed in;
        // CropRotateClickListener is used the same way below.
        doneView.setOnClickListener ( new CropActionClickListener ( this, 0 ) );
        rotateView.setOnClickListener ( new CropRotateClickListener ( this, 0 ) );
        resetView.setOnClickListener ( new com.applovin.impl.a.a.b_2 ( this, 11 ) );
        resolutionText.setOnClickListener ( new CropActionClickListener ( this, 1 ) );
        cancelCropView.setOnClickListener ( new CropRotateClickListener ( this, 1 ) );
        RecyclerView recyclerView = this.ratioRecycler;
        AdapterHolders adapter = this.ratioAdapter;
        // The orientation argument 1 means vertical, but the next line switches it to horizontal,
        // so the ratio list scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager ( this, 1, false );
        linearLayoutManager.setOrientation ( RecyclerView.HORIZONTAL );
        recyclerView.setLayoutManager ( linearLayoutManager );
        recyclerView.setAdapter ( adapter );


        // The launching intent must carry extras; with none, getExtras returns null and this line
        // throws.
        path = getIntent ().getExtras ().getString ( "path" );
        Bitmap imageBitmap = PermissionChecker.decodeBitmap ( path );
        int bannerHeight = EditActivity.adBannerHeight;
        bitmap = imageBitmap;

        int w = getResources ().getDisplayMetrics ().widthPixels;
        int h = getResources ().getDisplayMetrics ().heightPixels;

        if ( AdsFeature.isAdsEnabled () ) {
            AdSize adSize = AdSize.BANNER;
            // A standard banner is 50 dp tall, so on a density-3 screen this is 150 px, and the
            // container is set to that height before the ad loads.
            adHeight = adSize.getHeightInPixels ( this );
            findViewById ( R.id.fml_crop_sponsored ).getLayoutParams ().height = adHeight;
            AdHelper.loadBanner ( this, ( ViewGroup ) findViewById ( R.id.fml_crop_sponsored ), 1 );

        }


        cropView = findViewById ( R.id.ucropView );
        cropContainer = cropView;

        cropImageView = cropView.getCropImageView ();
        // Two-finger rotation is turned off on the crop image view.
        cropImageView.setRotateEnabled ( false );

        overlayView = cropView.getOverlayView ();


        // The field initializer has already run during construction, so this listener is non-null
        // here.
        cropImageView.setTransformImageListener ( transformListener );

        try {
            GestureCropImageView gestureCropImageView = cropImageView;
            Uri mInputUri = Uri.fromFile ( new File ( path ) );
            // the decoded input is written to this file in the app's files directory
            Uri mOutputUri = Uri.fromFile ( new File ( getFilesDir (), "asdd.png" ) );
            // The same limit caps both width and height of the decoded image.
            int maxBitmapSize = gestureCropImageView.getMaxBitmapSize ();
            // Decoding runs in the background, and the callback is given the crop image view to
            // receive the result.
            BitmapLoader.decodeInBackground ( gestureCropImageView.getContext (), mInputUri, mOutputUri, maxBitmapSize, maxBitmapSize, new BitmapLoadCallback ( gestureCropImageView ) );
        } catch ( Exception e ) {
            // A failure to start the load is only printed, and setup continues with the lines
            // below.
            e.printStackTrace ();
        }

        cropImageView.setScaleListener ( new com.applovin.exoplayer2.e.b.c_2 ( this, 7 ) );


        // Schedules a task 200 ms later on the current thread's looper.
        new Handler ().postDelayed ( new com.applovin.adview.a_2 ( this, 19 ), 200 );

    }

    public final void animateScaleToMin () {
        // The minimum is read fresh on each call, since it depends on the current crop rectangle.
        minScale = cropImageView.getMinScale ();
        lastScale = cropImageView.getCurrentScale ();
        // The animation runs only when zoomed in past the minimum, for example from 2.5 down to
        // 1.2. At or below the minimum nothing happens, and the resolution label is not refreshed.
        if ( lastScale > minScale ) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat ( lastScale, minScale );
            valueAnimator.setDuration ( 200 );
            // Receives each interpolated scale value during the 200 ms run.
            valueAnimator.addUpdateListener ( new ZoomAnimationListener ( this, 1 ) );
            valueAnimator.addListener ( new AnimatorListenerAdapter () {
                @Override
                public void onAnimationEnd ( Animator animation ) {
                    super.onAnimationEnd ( animation );
                    // Once the zoom ends, the image is fitted back to the crop bounds and the
                    // size label follows.
                    cropImageView.setImageToWrapCropBounds ( true );
                    updateResolutionText ();
                }
            } );
            valueAnimator.start ();
        }


    }

    /**
     * Called by the crop view each time the user zooms: the resolution label follows the scale.
     */
    public void isOperationReady () {
        updateResolutionText ();
    }

    /**
     * Built when the activity is constructed and overrides no callbacks; initListeners hands it to
     * the crop image view.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener () {
    };

}
