/*
 * Hosts a clone-brush editor for one image whose file path arrives in the launching intent's
 * "path" extra. onCreate decodes that bitmap and hands it to a CloneView. It fits the view with a
 * fit-center matrix and places it beneath the layout's other controls. It then wires the undo,
 * demo, cancel and apply buttons and the size and hardness seek bars to helper listeners that
 * receive this activity. A four-item bottom menu maps each tapped position onto a CloneView mode,
 * and its last item also resets the image and trims the history. Back asks for confirmation before
 * finishing.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.listeners.AlertDialogHelper;

import app.editor.ActionTouchListener;
import app.editor.ItemInfo;
import app.collage.BottomMenuAdapter;

import features.AdsFeature;

import com.applovin.impl.a.a.b.a.d_2;
import com.google.android.gms.ads.AdSize;
import com.bramerel.editor.view.CircleSizePaint;

import app.ads.AdHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import reflect.MatrixHelper;

import photoBeautyPlus.makeup.camera.R;

import cloning.CloneView;

import common.ActivityClickListener;
import common.HardnessSeekListener;
import permission.PermissionChecker;
import common.SizeSeekListener;

public class CloneImageActivity extends AppCompatActivity {

  /**
   * Passed to cloneView.setMask in onCreate; it starts invisible.
   */
  public View maskView;

  public static final int defaultMode = 0;

  public RelativeLayout rootLayout;
  public CloneView cloneView;
  public ImageButton undoButton;

  /**
   * Decoded once in onCreate from the intent's path; both the CloneView and the fit-center matrix
   * are built from it.
   */
  public Bitmap sourceBitmap;
  public ImageButton cancelButton;

  /**
   * Brush size preview, hidden when the screen opens.
   */
  public CircleSizePaint circleSizePaint;

  //size, hardness
  public SeekBar sizeSeekBar;// skbSize
  public SeekBar hardnessSeekBar; //skbHardness
  public TextView sizeText;  //tvSizeCount
  public TextView hardnessText; //tvHardnessCount
  public ImageButton demoButton;
  public ImageButton applyButton;

  public ProgressBar progressBar;

  /**
   * Display size in pixels, read in onCreate; the width and the reduced height bound the fitted
   * image.
   */
  public int screenWidth, screenHeight;
  public RecyclerView menuRecycler;
  public BottomMenuAdapter menuAdapter;
  public List<ItemInfo> menuItems;
  /**
   * Created with the activity so it already exists when onCreate assigns it to
   * menuAdapter.listener.
   */
  public BottomMenuAdapter.OnMenuItemClickListener menuListener = new CloneMenuActionListener();

  /**
   * Banner height in pixels; stays 0 when ads are disabled, so the image area then loses only the
   * bottom panel height.
   */
  public int adHeight = 0;

  @Override
  public void onBackPressed() {
    // The activity is finished only from the dialog's click callback, so pressing back by itself
    // never closes the editor.
    AlertDialogHelper.showConfirmDialog(this, null,
        getString(R.string.discard_unsave_change),
        getString(R.string.discard), true, true,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            finish();
            // Called right after finish so the exit plays a fade instead of the default window
            // animation.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
          }
        });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_clone_image);
    String path = "";
    // Without extras there is no path to decode, so the activity closes before any view is bound.
    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      path = bundle.getString("path");
    } else {
      finish();
      return;
    }
    sourceBitmap = PermissionChecker.decodeBitmap(path);

    screenWidth = getResources().getDisplayMetrics().widthPixels;
    screenHeight = getResources().getDisplayMetrics().heightPixels;

    if (AdsFeature.isAdsEnabled()) {
      // The container gets the banner height before the banner loads, so the layout reserves that
      // space up front.
      adHeight = AdSize.BANNER.getHeightInPixels(this);
      findViewById(R.id.fml_clone_sponsored).getLayoutParams().height = adHeight;
      AdHelper.loadBanner(this, (ViewGroup) findViewById(R.id.fml_clone_sponsored), 1);
    }
    rootLayout = (RelativeLayout) findViewById(com.ironsource.sdk.mediation.R.id.layout);
    cancelButton = (ImageButton) findViewById(R.id.button_cancel_action);

    undoButton = (ImageButton) findViewById(R.id.btnUndo);
    ImageButton doneButton = (ImageButton) findViewById(R.id.button_apply_action);
    sizeSeekBar = (SeekBar) findViewById(R.id.skbSize);
    hardnessSeekBar = (SeekBar) findViewById(R.id.skbHardness);
    sizeText = (TextView) findViewById(R.id.tvSizeCount);
    hardnessText = (TextView) findViewById(R.id.tvHardnessCount);

    demoButton = (ImageButton) findViewById(R.id.btnDemo);
    applyButton = (ImageButton) findViewById(R.id.button_apply_action);
    progressBar = (ProgressBar) findViewById(R.id.progressSave);
    circleSizePaint = (CircleSizePaint) findViewById(R.id.circleSize);
    circleSizePaint.setShow(false);
    maskView = findViewById(R.id.mask);
    maskView.setVisibility(View.INVISIBLE);
    menuRecycler = (RecyclerView) findViewById(R.id.rcvMenu);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    menuRecycler.setLayoutManager(gridLayoutManager);
    menuRecycler.setHasFixedSize(true);
    // The order here fixes the positions CloneMenuActionListener switches on: 0 selection, 1
    // brush, 2 eraser, 3 clear.
    menuItems = new ArrayList<>();
    menuItems.add(
        new ItemInfo(R.drawable.ic_freecrop_selection_newpic, R.drawable.ic_freecrop_selection_newpic,
            getString(R.string.selection)));
    menuItems.add(new ItemInfo(R.drawable.ic_brush_custom_newpic, R.drawable.ic_brush_custom_newpic,
        getString(R.string.brush)));
    menuItems.add(
        new ItemInfo(R.drawable.ic_sticker_eraser_newpic, R.drawable.ic_sticker_eraser_newpic,
            getString(R.string.eraser)));
    menuItems.add(
        new ItemInfo(R.drawable.ic_sticker_skew_reset_newpic, R.drawable.ic_sticker_skew_reset_newpic,
            getString(R.string.clear)));
    menuAdapter = new BottomMenuAdapter(menuItems, this);
    menuAdapter.listener = menuListener;
    menuRecycler.setAdapter(menuAdapter);
    menuAdapter.setSelectedPosition(0);

    cancelButton.setOnClickListener(new ActivityClickListener(this, 0));

    undoButton.setOnClickListener(new d_2(this, 4));

    demoButton.setOnTouchListener(new ActionTouchListener(this, 1));

    applyButton.setOnClickListener(new ActivityClickListener(this, 1));
    cloneView = new CloneView(this, sourceBitmap);
    cloneView.setMask(maskView);

    // fit the image into the screen area above the bottom panel and the banner
    Matrix matrix = MatrixHelper.fitCenter(sourceBitmap, screenWidth,
        (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 172,
            getResources().getDisplayMetrics()) - adHeight));
    // The matrix fits the bitmap into the screen width and a height reduced by 172dp and the
    // banner; at density 2, 172dp is 344px, so a 1920px screen with a 100px banner leaves 1476px.
    cloneView.setMatrixSetUp(matrix);
    // Index 0 makes the clone view the first child, so it draws beneath the buttons, seek bars and
    // mask already in the layout.
    rootLayout.addView(cloneView, 0);
    //initiate size and hardness seekbar
    sizeSeekBar.setProgress((int) ((cloneView.getWidthEraser() - 0f) * 100 / (256 - 128)));
    // Size progress above is width * 100 / 128, so a 64px brush starts at 50; hardness maps one to
    // one, so 40 stays 40.
    hardnessSeekBar.setProgress(
        (int) ((cloneView.getHardnessErser() - 0f) * 100 / (100 - 0)));
    // Up to three decimals without trailing zeros: 64.0 shows as "64", 12.3456 as "12.346".
    DecimalFormat decimalFormat = new DecimalFormat("0.###");
    sizeText.setText(decimalFormat.format(cloneView.getWidthEraser()) + " px");
    hardnessText.setText(decimalFormat.format(cloneView.getHardnessErser()) + " %");

    // Attached only after the initial setProgress calls, so those starting values do not pass
    // through the listeners.
    sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
    hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekListener(this));
  }

  /**
   * Scales a progress out of 100 against the span b - a, with a as the offset, using a helper for
   * the arithmetic.
   */
  public float progressToValue(int progress, float a, float b) {
    return android.support.v4.media.a_2.b(b - a, progress, 100.0F, a);
  }

  /**
   * Turns a bottom-menu tap into a CloneView mode; positions follow the order in which onCreate
   * fills menuItems.
   */
  public class CloneMenuActionListener implements BottomMenuAdapter.OnMenuItemClickListener {
    public CloneMenuActionListener() {
    }

    @Override
    public void onItemSelected(int position) {
      // Positions outside 0-3 match no case and leave the mode unchanged.
      switch (position) {
        case 0:
          cloneView.setMode(-1);
          break;
        case 1:
          cloneView.setMode(-2);
          break;
        case 2:
          cloneView.setMode(-3);
          break;
        case 3:
          cloneView.setMode(-4);
          // restore the original image and keep only the first history entry
          cloneView.currentBitmap = Bitmap.createBitmap(cloneView.originalBitmap);
          cloneView.resetCanvas();
          cloneView.clearPaths();
          // historyBitmaps must hold at least one entry, because get(0) on an empty list throws
          // IndexOutOfBoundsException; afterwards only that oldest snapshot remains.
          Bitmap firstBitmap = cloneView.historyBitmaps.get(0);
          cloneView.historyBitmaps.clear();
          cloneView.historyBitmaps.add(firstBitmap);
          // Redraws with the reset bitmap and the cleared paths.
          cloneView.invalidate();
          break;
      }
    }
  }

}
