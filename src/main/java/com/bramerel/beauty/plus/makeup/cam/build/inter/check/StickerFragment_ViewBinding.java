/*
 * Connects a StickerFragment to its inflated layout. The constructor looks up every required view
 * by id, casts it to the type named in the call and stores it in the fragment. For eleven
 * clickable views it also keeps the view here and attaches a listener that forwards to
 * target.onViewClicked. unbind() clears every fragment field the constructor set, then detaches
 * the eleven listeners through the kept handles; it works once per binding and throws
 * IllegalStateException on a second call. Adding a view means adding it to the constructor and to
 * unbind(), and for a clickable view also adding a kept handle here.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.view.CircleSizePaint;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

/**
 * Wires the views of a StickerFragment to its fields and click handler, and unbind() undoes it.
 */
public class StickerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() nulls it and treats that null as the sign the binding is
   * already released.
   */
  public StickerFragment target;

  /**
   * Kept handles to the eleven clickable views, one per listener set in the constructor. unbind()
   * needs them because it nulls the fragment's own fields before removing listeners.
   */
  public View btnZoomView;
  public View buttonCancelView;
  public View buttonDoneView;
  public View buttonHorizontalView;
  public View buttonRedoView;
  public View buttonRotateLeftView;
  public View buttonRotateRightView;
  public View buttonUndoView;
  public View buttonVerticalView;
  public View imvEraserllView;
  public View imvReDrawllView;

  /**
   * Runs on the UI thread and performs every lookup eagerly. The bindings follow the alphabetical
   * order of the fragment field names, which has no effect at run time.
   */
  @UiThread
  public StickerFragment_ViewBinding(final StickerFragment target, View source) {
    this.target = target;

    // Holds the current clickable view, so the fragment field, the kept handle and the listener
    // all get the same instance.
    View view;
    // applyHeader is only stored; no listener is attached to it.
    target.applyHeader = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.applyHeader, "field 'applyHeader'"), R.id.applyHeader, "field 'applyHeader'", LinearLayout.class);
    // The id btnZoom feeds the fragment field btZoom and the kept handle btnZoomView, so the three
    // names differ; renaming one means checking the other two.
    view = ViewBinder.findRequiredView(source, R.id.btnZoom, "field 'btZoom' and method 'onViewClicked'");
    // Cast to LinearLayout: the click target at this id is a container, not a button.
    target.btZoom = ViewBinder.castView(view, R.id.btnZoom, "field 'btZoom'", LinearLayout.class);
    btnZoomView = view;
    // Each listener captures the final target parameter, so it keeps a reference to the fragment
    // until unbind() replaces it with null.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners call this same onViewClicked, which has to branch on the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    // btnBackColor, btnPicker and btnShopSticker are found and cast with no listener attached by
    // this binding.
    target.btnBackColor = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnBackColor, "field 'btnBackColor'"), R.id.btnBackColor, "field 'btnBackColor'", ImageButton.class);
    target.btnPicker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnPicker, "field 'btnPicker'"), R.id.btnPicker, "field 'btnPicker'", ImageButton.class);
    target.btnShopSticker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnShopSticker, "field 'btnShopSticker'"), R.id.btnShopSticker, "field 'btnShopSticker'", ImageButton.class);
    // buttonCancel and buttonDone are bound with the plain View type rather than a button type.
    view = ViewBinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewBinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", View.class);
    buttonCancelView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewBinder.castView(view, R.id.buttonDone, "field 'buttonDone'", View.class);
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // buttonHorizontal and buttonVertical are ImageButtons and forward to onViewClicked like the
    // rest.
    view = ViewBinder.findRequiredView(source, R.id.buttonHorizontal, "field 'buttonHorizontal' and method 'onViewClicked'");
    target.buttonHorizontal = ViewBinder.castView(view, R.id.buttonHorizontal, "field 'buttonHorizontal'", ImageButton.class);
    buttonHorizontalView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // buttonRedo and buttonUndo are bound as plain Views, like Cancel and Done.
    view = ViewBinder.findRequiredView(source, R.id.buttonRedo, "field 'buttonRedo' and method 'onViewClicked'");
    target.buttonRedo = ViewBinder.castView(view, R.id.buttonRedo, "field 'buttonRedo'", View.class);
    buttonRedoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Rotate left and rotate right each get their own listener and kept handle but share the same
    // handler.
    view = ViewBinder.findRequiredView(source, R.id.buttonRotateLeft, "field 'buttonRotateLeft' and method 'onViewClicked'");
    target.buttonRotateLeft = ViewBinder.castView(view, R.id.buttonRotateLeft, "field 'buttonRotateLeft'", ImageButton.class);
    buttonRotateLeftView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonRotateRight, "field 'buttonRotateRight' and method 'onViewClicked'");
    target.buttonRotateRight = ViewBinder.castView(view, R.id.buttonRotateRight, "field 'buttonRotateRight'", ImageButton.class);
    buttonRotateRightView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonUndo, "field 'buttonUndo' and method 'onViewClicked'");
    target.buttonUndo = ViewBinder.castView(view, R.id.buttonUndo, "field 'buttonUndo'", View.class);
    buttonUndoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonVertical, "field 'buttonVertical' and method 'onViewClicked'");
    target.buttonVertical = ViewBinder.castView(view, R.id.buttonVertical, "field 'buttonVertical'", ImageButton.class);
    buttonVerticalView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, most entries are field-only bindings; among them only imvEraserll and
    // imvReDrawll get listeners.
    target.circleSizePaint = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.circleSizePaint, "field 'circleSizePaint'"), R.id.circleSizePaint, "field 'circleSizePaint'", CircleSizePaint.class);
    // doneEraser is bound as plain View, while doneBlur, doneRotate, doneSkew and doneTransparent
    // are ImageButtons.
    target.doneBlur = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.doneBlur, "field 'doneBlur'"), R.id.doneBlur, "field 'doneBlur'", ImageButton.class);
    target.doneEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.doneEraser, "field 'doneEraser'"), R.id.doneEraser, "field 'doneEraser'", View.class);
    target.doneRotate = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.doneRotate, "field 'doneRotate'"), R.id.doneRotate, "field 'doneRotate'", ImageButton.class);
    target.doneSkew = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.doneSkew, "field 'doneSkew'"), R.id.doneSkew, "field 'doneSkew'", ImageButton.class);
    target.doneTransparent = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.doneTransparent, "field 'doneTransparent'"), R.id.doneTransparent, "field 'doneTransparent'", ImageButton.class);
    // flEraserSticker and fml_edit_sponsored are FrameLayouts, stored without listeners.
    target.flEraserSticker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.flEraserSticker, "field 'flEraserSticker'"), R.id.flEraserSticker, "field 'flEraserSticker'", FrameLayout.class);
    target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    target.imvEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
    // imvEraserll is the clickable LinearLayout; imvEraser above is bound separately and gets no
    // listener.
    view = ViewBinder.findRequiredView(source, R.id.imvEraserll, "field 'imvEraserll' and method 'onViewClicked'");
    target.imvEraserll = ViewBinder.castView(view, R.id.imvEraserll, "field 'imvEraserll'", LinearLayout.class);
    imvEraserllView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imvReDraw is field-only, while the imvReDrawll container below takes the click.
    target.imvReDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvReDraw, "field 'imvReDraw'"), R.id.imvReDraw, "field 'imvReDraw'", ImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.imvReDrawll, "field 'imvReDrawll' and method 'onViewClicked'");
    target.imvReDrawll = ViewBinder.castView(view, R.id.imvReDrawll, "field 'imvReDrawll'", LinearLayout.class);
    imvReDrawllView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imvZoom is stored without a listener; the zoom click goes through btZoom instead.
    target.imvZoom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvZoom, "field 'imvZoom'"), R.id.imvZoom, "field 'imvZoom'", ImageView.class);
    target.layoutBottomSticker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layoutBottomSticker, "field 'layoutBottomSticker'"), R.id.layoutBottomSticker, "field 'layoutBottomSticker'", FrameLayout.class);
    // The ll* containers are ConstraintLayouts except llOptionEraser, a LinearLayout, and llShop,
    // a RelativeLayout. Each cast names the class expected at that id.
    target.llAdjust = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llAdjust, "field 'llAdjust'"), R.id.llAdjust, "field 'llAdjust'", ConstraintLayout.class);
    target.llBlur = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llBlur, "field 'llBlur'"), R.id.llBlur, "field 'llBlur'", ConstraintLayout.class);
    target.llColor = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llColor, "field 'llColor'"), R.id.llColor, "field 'llColor'", ConstraintLayout.class);
    target.llEffect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llEffect, "field 'llEffect'"), R.id.llEffect, "field 'llEffect'", ConstraintLayout.class);
    target.llEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llEraser, "field 'llEraser'"), R.id.llEraser, "field 'llEraser'", ConstraintLayout.class);
    target.llOptionBlur = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionBlur, "field 'llOptionBlur'"), R.id.llOptionBlur, "field 'llOptionBlur'", ConstraintLayout.class);
    target.llOptionColor = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionColor, "field 'llOptionColor'"), R.id.llOptionColor, "field 'llOptionColor'", ConstraintLayout.class);
    target.llOptionEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionEraser, "field 'llOptionEraser'"), R.id.llOptionEraser, "field 'llOptionEraser'", LinearLayout.class);
    target.llOptionMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionMenu, "field 'llOptionMenu'"), R.id.llOptionMenu, "field 'llOptionMenu'", ConstraintLayout.class);
    target.llOptionRotate = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionRotate, "field 'llOptionRotate'"), R.id.llOptionRotate, "field 'llOptionRotate'", ConstraintLayout.class);
    target.llOptionSkew = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionSkew, "field 'llOptionSkew'"), R.id.llOptionSkew, "field 'llOptionSkew'", ConstraintLayout.class);
    target.llOptionTransparent = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llOptionTransparent, "field 'llOptionTransparent'"), R.id.llOptionTransparent, "field 'llOptionTransparent'", ConstraintLayout.class);
    target.llRotate = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llRotate, "field 'llRotate'"), R.id.llRotate, "field 'llRotate'", ConstraintLayout.class);
    target.llShop = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llShop, "field 'llShop'"), R.id.llShop, "field 'llShop'", RelativeLayout.class);
    target.llSkew = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llSkew, "field 'llSkew'"), R.id.llSkew, "field 'llSkew'", ConstraintLayout.class);
    // llStickerGroup and llTransparent end the ll* group; none of the ll* containers gets a
    // listener here.
    target.llStickerGroup = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llStickerGroup, "field 'llStickerGroup'"), R.id.llStickerGroup, "field 'llStickerGroup'", ConstraintLayout.class);
    target.llTransparent = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llTransparent, "field 'llTransparent'"), R.id.llTransparent, "field 'llTransparent'", ConstraintLayout.class);
    target.mainEditorView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.mainEditorView, "field 'mainEditorView'"), R.id.mainEditorView, "field 'mainEditorView'", RelativeLayout.class);
    // Three RecyclerViews follow. Their adapters and layout managers are not set by this binding.
    target.rcyDetails = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rcyDetails, "field 'rcyDetails'"), R.id.rcyDetails, "field 'rcyDetails'", RecyclerView.class);
    target.rcyTopicSticker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rcyTopicSticker, "field 'rcyTopicSticker'"), R.id.rcyTopicSticker, "field 'rcyTopicSticker'", RecyclerView.class);
    target.reColor = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.reColor, "field 'reColor'"), R.id.reColor, "field 'reColor'", RecyclerView.class);
    // resetSkew is a ConstraintLayout with no listener attached here.
    target.resetSkew = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.resetSkew, "field 'resetSkew'"), R.id.resetSkew, "field 'resetSkew'", ConstraintLayout.class);
    // The id sbBlurSticker is stored in the field sbBlur, and the description text uses the field
    // name.
    target.sbBlur = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.sbBlurSticker, "field 'sbBlur'"), R.id.sbBlurSticker, "field 'sbBlur'", AppCompatSeekBar.class);
    // seekBarHardness and seekBarSize are SeekBars, while sbBlur and skbStickerOpacity are
    // AppCompatSeekBars; this binding attaches no change listener to any of them.
    target.seekBarHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.seekBarHardness, "field 'seekBarHardness'"), R.id.seekBarHardness, "field 'seekBarHardness'", SeekBar.class);
    target.seekBarSize = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.seekBarSize, "field 'seekBarSize'"), R.id.seekBarSize, "field 'seekBarSize'", SeekBar.class);
    target.skbStickerOpacity = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbStickerOpacity, "field 'skbStickerOpacity'"), R.id.skbStickerOpacity, "field 'skbStickerOpacity'", AppCompatSeekBar.class);
    // The last three TextViews. After txtEraser, every field that unbind() clears has been set.
    target.textReDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textReDraw, "field 'textReDraw'"), R.id.textReDraw, "field 'textReDraw'", TextView.class);
    target.textZoom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textZoom, "field 'textZoom'"), R.id.textZoom, "field 'textZoom'", TextView.class);
    target.txtEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txtEraser, "field 'txtEraser'"), R.id.txtEraser, "field 'txtEraser'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local and cleared first, so a second unbind() reaches the null check and throws
    // rather than clearing twice.
    StickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. A field bound in the constructor but
    // left out here would keep its view after unbinding.
    target.applyHeader = null;
    target.btZoom = null;
    target.btnBackColor = null;
    target.btnPicker = null;
    target.btnShopSticker = null;
    // Clickable views lose their fragment fields here too, which is why the listener removal below
    // cannot go through target.
    target.buttonCancel = null;
    target.buttonDone = null;
    target.buttonHorizontal = null;
    target.buttonRedo = null;
    target.buttonRotateLeft = null;
    target.buttonRotateRight = null;
    target.buttonUndo = null;
    target.buttonVertical = null;
    target.circleSizePaint = null;
    target.doneBlur = null;
    target.doneEraser = null;
    target.doneRotate = null;
    target.doneSkew = null;
    target.doneTransparent = null;
    target.flEraserSticker = null;
    // fml_edit_sponsored and the remaining fields are cleared exactly as listed in the
    // constructor.
    target.fml_edit_sponsored = null;
    target.imvEraser = null;
    target.imvEraserll = null;
    target.imvReDraw = null;
    target.imvReDrawll = null;
    target.imvZoom = null;
    target.layoutBottomSticker = null;
    target.llAdjust = null;
    target.llBlur = null;
    target.llColor = null;
    target.llEffect = null;
    target.llEraser = null;
    target.llOptionBlur = null;
    target.llOptionColor = null;
    target.llOptionEraser = null;
    target.llOptionMenu = null;
    target.llOptionRotate = null;
    target.llOptionSkew = null;
    target.llOptionTransparent = null;
    target.llRotate = null;
    target.llShop = null;
    target.llSkew = null;
    target.llStickerGroup = null;
    target.llTransparent = null;
    target.mainEditorView = null;
    target.rcyDetails = null;
    target.rcyTopicSticker = null;
    target.reColor = null;
    target.resetSkew = null;
    target.sbBlur = null;
    target.seekBarHardness = null;
    target.seekBarSize = null;
    target.skbStickerOpacity = null;
    target.textReDraw = null;
    target.textZoom = null;
    target.txtEraser = null;

    // Listeners are detached through the kept handles, since fields such as btZoom are already
    // null, and each handle is dropped afterwards. Without this, the views would keep their
    // listeners and, through them, the fragment.
    btnZoomView.setOnClickListener(null);
    btnZoomView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    buttonHorizontalView.setOnClickListener(null);
    buttonHorizontalView = null;
    buttonRedoView.setOnClickListener(null);
    buttonRedoView = null;
    buttonRotateLeftView.setOnClickListener(null);
    buttonRotateLeftView = null;
    buttonRotateRightView.setOnClickListener(null);
    buttonRotateRightView = null;
    buttonUndoView.setOnClickListener(null);
    buttonUndoView = null;
    buttonVerticalView.setOnClickListener(null);
    buttonVerticalView = null;
    imvEraserllView.setOnClickListener(null);
    imvEraserllView = null;
    // Last of the eleven. After it, no view holds a listener created by this binding.
    imvReDrawllView.setOnClickListener(null);
    imvReDrawllView = null;
  }
}
