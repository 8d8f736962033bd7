/*
 * Lets the user pick a callout background from a grid and type its text, then passes the chosen
 * drawable id and text to a CalloutDetailsFragment in the hosting EditActivity. initContent reads
 * the "from" argument, sizes the preview text view from the screen width and fills the grid; the
 * watcher and the select listener receive this fragment. On Done with non-empty input, fromSource
 * decides between two outcomes. Either an existing details fragment, found by tag, gets a sticker,
 * or a details fragment is created and shown. This fragment then removes itself and the soft
 * keyboard is hidden.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brush.ui.CalloutSelectListener;
import app.brush.ui.InputTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.a.z_2;
import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.AutoResizeTextView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

import common.CalloutBackgroundAdapter;
import permission.PermissionChecker;

public class CalloutFragment extends BaseMvpFragment<Object, Object> {

  /**
   * 38 backgrounds in grid order; index 0 is also the preview's starting background and the
   * starting selectedResId.
   */
  public static final int[] calloutResIds =
      new int[] { R.drawable.callout2, R.drawable.callout3, R.drawable.callout4, R.drawable.calout_1,
          R.drawable.calout_2, R.drawable.calout_3, R.drawable.calout_4, R.drawable.calout_5,
          R.drawable.calout_6, R.drawable.calout_7, R.drawable.calout_8, R.drawable.calout_9,
          R.drawable.calout_10, R.drawable.calout_11, R.drawable.calout_12, R.drawable.calout_13,
          R.drawable.calout_14, R.drawable.calout_15, R.drawable.calout_16, R.drawable.calout_17,
          R.drawable.calout_18, R.drawable.calout_19, R.drawable.calout_20, R.drawable.calout_21,
          R.drawable.calout_22, R.drawable.calout_23, R.drawable.calout_24, R.drawable.calout_25,
          R.drawable.calout_26, R.drawable.calout_27, R.drawable.calout_28, R.drawable.calout_29,
          R.drawable.calout_30, R.drawable.calout_31, R.drawable.calout_32, R.drawable.calout_33,
          R.drawable.calout_34, R.drawable.calout_35, };
  public boolean textEdited = false;
  /**
   * Drawable id sent on Done, either to addStickerView or as the "resBackground" argument;
   * initContent sets it to calloutResIds[0].
   */
  public int selectedResId = 0;
  /**
   * Text sent next to the background on Done; it starts with a placeholder.
   */
  public String calloutText = "Write something";

  @BindView(R.id.layout) public LinearLayout rootView;
  @BindView(R.id.inputText) public EditText inputText;
  @BindView(R.id.rcvCallout) public RecyclerView rcvCallout;
  @BindView(R.id.buttonCancel) public ImageButton buttonCancel;
  @BindView(R.id.buttonDone) public ImageButton buttonDone;
  @BindView(R.id.resizeText) public AutoResizeTextView resizeTextView;
  public int screenWidth;
  public Bitmap sourceBitmap;
  public CalloutBackgroundAdapter calloutAdapter;

  /**
   * Origin code from the "from" argument: 1 and 23 get their own handling in onViewClicked, and
   * any other value, including the default 0, takes the replace path.
   */
  public int fromSource;
  /**
   * Captured in onCreate; the casts to EditActivity below require the host to be one.
   */
  public FragmentActivity hostActivity;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hostActivity = getActivity();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_callout;
  }

  @Override public void initViews() {

  }

  @Override public void initListeners() {

  }

  @Override public void initContent() {
    inputText.addTextChangedListener(new InputTextWatcher(this));
    inputText.setOnClickListener(new b_2(this, 6));
    resizeTextView.setOnClickListener(new j_2(this, 5));

    Bundle bundle = getArguments();
    // Without arguments fromSource keeps its default of 0.
    if (bundle != null) {
      fromSource = bundle.getInt("from", 0);
    }
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    int screenHeight = getResources().getDisplayMetrics().heightPixels;

    resizeTextView.setBackground(
        ContextCompat.getDrawable(hostActivity, R.drawable.callout2));
    // A 1080px-wide screen gives a preview 360 wide and 270 high.
    resizeTextView.setWidth(this.screenWidth / 3);
    resizeTextView.setHeight(this.screenWidth / 4);
    resizeTextView.setGravity(Gravity.CENTER);
    // With a 1080px-wide screen this requests a text size of 10800.
    resizeTextView.setTextSize(this.screenWidth * 10);
    selectedResId = calloutResIds[0];

    CalloutSelectListener calloutSelectListener = new CalloutSelectListener(this);

    this.calloutAdapter = new CalloutBackgroundAdapter(calloutSelectListener);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 3);
    rcvCallout.setLayoutManager(gridLayoutManager);
    rcvCallout.setAdapter(calloutAdapter);
  }

  /**
   * Acts only while the preview has no text; once text is shown, later calls change nothing.
   */
  public final void setCalloutText(String string) {
    if (resizeTextView.getText()
        .equals("")) {
      TextView textView = resizeTextView;
      // getWidth returns 0 before layout, so the widening then has no effect; at 360px the
      // truncated result is 396.
      double width = textView.getWidth();
      Double.isNaN(width);
      textView.setWidth((int) (width * 1.1));
      resizeTextView.setText(string);
      // The text size drops from screenWidth * 10 to screenWidth.
      resizeTextView.setTextSize(this.screenWidth);
      resizeTextView.setmTextResizeListener(new z_2(this, string, 4));
      // Requests a new layout pass after the width, text and size changed.
      resizeTextView.requestLayout();
    }
  }

  @OnClick({R.id.buttonCancel, R.id.buttonDone}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.buttonCancel:
        dismissSelf();
        break;
      case R.id.buttonDone:
        // Empty input only shows a toast and keeps this fragment open; the keyboard is hidden in
        // both cases.
        if (!inputText.getText()
            .toString()
            .isEmpty()) {
          CalloutDetailsFragment calloutDetailsFrament =
              (CalloutDetailsFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
          // In this branch the details fragment must already be registered under the tag, because
          // addStickerView is called without a null check.
          if (this.fromSource == 1) {
            calloutDetailsFrament.addStickerView(this.selectedResId, calloutText);
            ((EditActivity) hostActivity).removeFragment(this);
          } else if (this.fromSource == 23) {
            if (calloutDetailsFrament != null) {
              calloutDetailsFrament.addStickerView(this.selectedResId, calloutText);
              ((EditActivity) hostActivity).removeFragment(this);
            } else {
              CalloutDetailsFragment calloutDetailsFrament2 = new CalloutDetailsFragment();
              Bundle args = new Bundle();
              args.putString("param1", null);
              args.putString("param2", null);
              calloutDetailsFrament2.setArguments(args);
              calloutDetailsFrament2.pushHistory(this.sourceBitmap);

              args = new Bundle();
              args.putInt("resBackground", this.selectedResId);
              args.putString("string", calloutText);
              calloutDetailsFrament2.setArguments(args);
              // Marks the new details fragment as opened from origin 23.
              calloutDetailsFrament2.sourceType = 23;
              ((EditActivity) hostActivity).addFragment(calloutDetailsFrament2,
                  "calloutDetailsFrament");
              ((EditActivity) hostActivity).removeFragment(this);
            }
          } else {
            if (calloutDetailsFrament == null) {
              calloutDetailsFrament = new CalloutDetailsFragment();
              Bundle args = new Bundle();
              args.putString("param1", null);
              args.putString("param2", null);
              calloutDetailsFrament.setArguments(args);
            }
            calloutDetailsFrament.pushHistory(this.sourceBitmap);
            // A fresh bundle carrying the background id and text; setArguments below replaces
            // whatever arguments the fragment held.
            Bundle args = new Bundle();
            args.putInt("resBackground", this.selectedResId);
            args.putString("string", calloutText);
            calloutDetailsFrament.setArguments(args);
            FragmentTransaction transation = ((EditActivity) hostActivity).getSupportFragmentManager().beginTransaction();
            transation.replace(R.id.llFragmentContainer, calloutDetailsFrament, "calloutDetailsFrament");
            // commitAllowingStateLoss lets the replace go through even after the activity saved
            // its state, at the cost of the change being lost if that state is restored.
            transation.commitAllowingStateLoss();
            ((EditActivity) hostActivity).removeFragment(this);
          }
        } else {
          Toast.makeText(getContext(), this.hostActivity.getResources().getString(R.string.emty_toast),
              Toast.LENGTH_SHORT).show();
        }
        // hide the soft keyboard
        Activity activity = getActivity();
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(
            (activity.getCurrentFocus() == null ? new View(activity)
                : activity.getCurrentFocus()).getWindowToken(), 0);
        break;
    }
  }

  /**
   * Leaves without showing a dialog: hides the keyboard and removes this fragment from the host.
   */
  @Override public void showDiscardDialog() {
    PermissionChecker.hideKeyboard(hostActivity);
    ((EditActivity) hostActivity).removeFragment(this);
  }

  @Override public MvpPresenter createPresenter() {
    return null;
  }

  @Override public MvpView createView() {
    return null;
  }
}
