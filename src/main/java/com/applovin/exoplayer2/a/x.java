/*
 * Captures a receiver and one argument and sends whichever interface method fires to the matching
 * handler: brush colour picks, text colour picks, text selection, save completion, listener events
 * and activity creation. Only invoke(Object) reads the kind, and it chooses between two handlers.
 * The other callbacks each cast the captured fields to their own types. The save callback reads
 * the task's editActivity, savedUri and finishAfter fields when it fires, and opens the share
 * screen through startActivityWithAdCheck.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.a.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import overlay.TextOverlayView;
import v3.AutoResizeTextView2;
import app.brush.canvas.BrushCanvasView;

/**
 * Shared callback; {@link #a} selects which handler the captured values are passed to.
 */
public final class x
    implements p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2, DrawImageFragment.OnColorSelectedListener,
        callback.ActionListener,
        ColorAdapter.OnColorClickListener,
        AutoResizeTextView2.OnTextSelectedListener, app.gallery.ImageLoader.LoadListener {
  public final int a;
  public final Object b;
  public final Object c;

  public x(Object receiver, Object argument, int kind) {

    a = kind;
    b = receiver;
    c = argument;
  }

  @Override
  public void onTextSelected() {
    CalloutDetailsFragment fragment = (CalloutDetailsFragment) this.b;
    AutoResizeTextView2 textView = (AutoResizeTextView2) this.c;
    int defaultIndex = CalloutDetailsFragment.DEFAULT_INDEX;
    fragment.selectTextView(textView);
  }

  @Override
  public void onColorSelected(int color) {
    DrawImageFragment fragment = (DrawImageFragment) this.b;
    ImageButton chosen = (ImageButton) this.c;
    int defaultBrushIndex = DrawImageFragment.DEFAULT_BRUSH_INDEX;
    // The colour is applied to the brush both before and after resetBrush, so the canvas ends on
    // the chosen colour whatever the reset does. The rebuilt bitmaps use the colour passed in
    // rather than one read back from the canvas.
    chosen.setBackgroundColor(color);
    fragment.brushCanvas.setColorBrush(color);
    fragment.brushCanvas.resetBrush();
    fragment.brushCanvas.setColorBrush(color);
    BrushCanvasView brush = fragment.brushCanvas;
    brush.setListBrush(fragment.createBrushBitmaps(brush.getSizeBrush(), color));
    fragment.brushCanvas.invalidate();
  }

  @Override
  public void onAction() {
    EditActivity.SaveImageTask task = (EditActivity.SaveImageTask) this.b;
    Boolean saved = (Boolean) this.c;
    int defaultState = EditActivity.SaveImageTask.DEFAULT_FLAG;
    // A failed save only shows a toast and leaves the activity open.
    if (saved) {
      Intent intent = new Intent(task.editActivity, ShareActivity.class);
      // With no saved URI the share screen is not opened, but the activity still finishes when
      // finishAfter is set.
      if (task.savedUri != null) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CHOOSE", task.savedUri);
        if (task.finishAfter) {
          // The fromAct extra is added only when the editor is going to finish after opening the
          // share screen.
          bundle.putInt("fromAct", 1);
        }
        intent.putExtras(bundle);
        startActivityWithAdCheck(task.editActivity, intent);
        task.editActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
      if (task.finishAfter) {
        task.editActivity.finish();
      }
    } else {
      Toast.makeText(task.editActivity, "Cannot save this photo", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onColorSelected(int which, String hex) {
    TextFragment fragment = (TextFragment) this.b;
    ColorAdapter adapter = (ColorAdapter) this.c;
    // Nothing changes, not even the adapter selection, when the selected overlay has no text data.
    if (fragment.selectedText.getTextData() != null) {
      TextOverlayView view = fragment.selectedText;
      // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, and
      // that happens before the selection is updated.
      view.getTextData().setTextColor(Color.parseColor(hex));
      view.invalidate();
      // The old position is recorded before the new one is stored, so both rows are redrawn;
      // choosing 4 after 1 refreshes rows 4 and 1.
      adapter.previousPosition = adapter.selectedPosition;
      adapter.selectedPosition = which;
      adapter.notifyItemChanged(which);
      adapter.notifyItemChanged(adapter.previousPosition);
    }
  }

  /**
   * Starts an activity from the given one after a fixed trace log and an ad-click check on the
   * intent; a null intent is logged, but nothing is started.
   */
  public static void startActivityWithAdCheck(Activity activity, Intent intent){
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    if(intent == null){
			return;
		}
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
  }

  @Override
  public void invoke(Object listener) {
    // Kind 0 treats the argument as an e; any other kind treats it as an o_2.
    switch (a) {
      case 0:
        a_2.H((b_2.a_2) b, (e) c, (b_2) listener);
        return;
      default:
        a_2.w((b_2.a_2) b, (o_2) c, (b_2) listener);
        return;
    }
  }

  @Override
  public void onActivityCreated(Activity activity) {
    d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) b, (com.applovin.impl.sdk.n_2) c,
        (MaxDebuggerAdUnitWaterfallsListActivity) activity);
  }
}
