/*
 * Connects a callout-editing fragment to the views of an inflated layout, then lets those
 * connections be taken down again. The constructor looks up each view in `source` by resource id
 * and stores it in a field of the target fragment, casting it to a widget type where one is given.
 * For eighteen of those views it also installs a click listener that calls the fragment's single
 * `onViewClicked` handler. `unbind` reverses the work: it clears every fragment field, detaches
 * each listener and drops this object's own references. It is meant to be called once, after the
 * constructor has finished.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewBinder;
import binding.ViewClickAction;

/**
 * Implements the `Unbinder` contract, so whoever creates this binding keeps the returned object
 * and calls `unbind` when the fragment's views go away.
 */
public class CalloutDetailsFragment_ViewBinding  implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. It is non-null from construction until the
   * first `unbind`, which sets it to null; that null is how a second `unbind` is detected.
   */
  public CalloutDetailsFragment target;

  /**
   * Each of the `...View` fields below keeps the raw view that received a click listener. `unbind`
   * uses them to detach those listeners. Nothing else in this class reads them.
   */
  public View buttonCancelView;
  public View buttonUndoView;
  public View buttonRedoView;
  public View buttonDemoView;
  public View buttonDoneView;
  public View btnMoveUpView;
  public View btnMoveDownView;
  public View btnDuplicateView;
  public View btnAddView;
  public View btnFillView;
  public View btnFontView;
  public View btnOpacityView;
  public View btnCloseView;
  public View btnStickerView;
  public View btnTextView;
  public View btnAddPhotoView;
  public View btnCalloutView;
  public View btnTextColorView;

  /**
   * Must run on the UI thread, as the annotation states, because it reads views from the hierarchy
   * and attaches listeners to them. Both `target` and `source` are used directly throughout, so
   * neither may be null.
   */
  @UiThread
  public CalloutDetailsFragment_ViewBinding(final CalloutDetailsFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. The same looked-up instance is cast
    // into the fragment field, saved in this object's field and given the listener, so the lookup
    // is done only once per view.
    View view;
    // Views without a click handler are looked up and cast in one expression and are not kept
    // here. The id for `layout` comes from the imported `R` class, while most other ids come from
    // the fully qualified `photoBeautyPlus.makeup.camera.R`.
    target.layout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    target.containerGrid = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.containerGrid, "field 'containerGrid'"), photoBeautyPlus.makeup.camera.R.id.containerGrid, "field 'containerGrid'", RelativeLayout.class);
    // The description string names both the field and the handler method. It is passed to the
    // lookup together with the id, so a message can identify which binding a view belongs to.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    // The cast type must match the widget declared in the layout for this id. If the layout
    // changes the widget type, this line and the fragment field's type must change with it.
    target.buttonCancel = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    // Saved so that `unbind` can later clear this exact view's listener, even after the fragment
    // field has been set to null.
    buttonCancelView = view;
    // Every click listener in this constructor forwards the clicked view to the same
    // `target.onViewClicked`. The handler therefore has to tell the buttons apart by the view it
    // receives, for example by its id. The listener captures `target`, so it keeps the fragment
    // reachable until it is removed.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonUndo, "field 'buttonUndo' and method 'onViewClicked'");
    target.buttonUndo = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonUndo, "field 'buttonUndo'", ImageButton.class);
    buttonUndoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonRedo, "field 'buttonRedo' and method 'onViewClicked'");
    target.buttonRedo = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonRedo, "field 'buttonRedo'", ImageButton.class);
    buttonRedoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDemo, "field 'buttonDemo' and method 'onViewClicked'");
    target.buttonDemo = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonDemo, "field 'buttonDemo'", ImageButton.class);
    buttonDemoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    // A container that is bound without a listener. It is available to the fragment, for example
    // to show or hide it, but clicks on it are not routed here.
    target.applyHeader = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.apply_header, "field 'applyHeader'"), photoBeautyPlus.makeup.camera.R.id.apply_header, "field 'applyHeader'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnMoveUp, "field 'btnMoveUp' and method 'onViewClicked'");
    // The move-up, move-down and duplicate buttons are cast to `Button`, whereas cancel, undo,
    // redo, demo and done are cast to `ImageButton`. The two kinds are not interchangeable in
    // these casts.
    target.btnMoveUp = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnMoveUp, "field 'btnMoveUp'", Button.class);
    btnMoveUpView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnMoveDown, "field 'btnMoveDown' and method 'onViewClicked'");
    target.btnMoveDown = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnMoveDown, "field 'btnMoveDown'", Button.class);
    btnMoveDownView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnDuplicate, "field 'btnDuplicate' and method 'onViewClicked'");
    target.btnDuplicate = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnDuplicate, "field 'btnDuplicate'", Button.class);
    btnDuplicateView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    // From here to `supportFooter` come four non-clickable views. The opacity `SeekBar` and its
    // `TextView` are bound under different field names (`skbOpacityCallout`, `tvOpacityCount`),
    // and any listeners they need must be set by the fragment itself.
    target.layoutHeaderSupport = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'"), photoBeautyPlus.makeup.camera.R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'", RelativeLayout.class);
    target.skbOpacityCallout = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.skbOpacityCallout, "field 'skbOpacityCallout'"), photoBeautyPlus.makeup.camera.R.id.skbOpacityCallout, "field 'skbOpacityCallout'", SeekBar.class);
    target.tvOpacityCount = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCountOpacityCallout, "field 'tvOpacityCount'"), photoBeautyPlus.makeup.camera.R.id.tvCountOpacityCallout, "field 'tvOpacityCount'", TextView.class);
    target.supportFooter = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'"), photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    // `btnAdd` is cast to `RelativeLayout`, not to a button type. It still receives a click
    // listener like the buttons, because any `View` can take one.
    target.btnAdd = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnAdd, "field 'btnAdd'", RelativeLayout.class);
    btnAddView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnFill, "field 'btnFill' and method 'onViewClicked'");
    target.btnFill = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnFill, "field 'btnFill'", Button.class);
    btnFillView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnFont, "field 'btnFont' and method 'onViewClicked'");
    target.btnFont = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnFont, "field 'btnFont'", Button.class);
    btnFontView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnOpacity, "field 'btnOpacity' and method 'onViewClicked'");
    target.btnOpacity = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnOpacity, "field 'btnOpacity'", Button.class);
    btnOpacityView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    // `btnClose` also takes its id from the imported `R` class rather than from the app's fully
    // qualified `R`, and it is cast to `RelativeLayout`.
    view = ViewBinder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = ViewBinder.castView(view, R.id.btnClose, "field 'btnClose'", RelativeLayout.class);
    btnCloseView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnSticker, "field 'btnSticker' and method 'onViewClicked'");
    target.btnSticker = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnSticker, "field 'btnSticker'", Button.class);
    btnStickerView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnText, "field 'btnText'", Button.class);
    btnTextView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnAddPhoto, "field 'btnAddPhoto' and method 'onViewClicked'");
    target.btnAddPhoto = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnAddPhoto, "field 'btnAddPhoto'", Button.class);
    btnAddPhotoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnCallout, "field 'btnCallout' and method 'onViewClicked'");
    target.btnCallout = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnCallout, "field 'btnCallout'", Button.class);
    btnCalloutView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    // The menu area, the font and color `RecyclerView`s and the seek-bar, font and fill panels are
    // bound for the fragment to populate and toggle. None of them gets a listener here.
    target.layoutAddMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.layoutAddMenu, "field 'layoutAddMenu'"), photoBeautyPlus.makeup.camera.R.id.layoutAddMenu, "field 'layoutAddMenu'", LinearLayout.class);
    target.menu = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.menu, "field 'menu'"), photoBeautyPlus.makeup.camera.R.id.menu, "field 'menu'", RelativeLayout.class);
    target.reFont = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.reFont, "field 'reFont'"), photoBeautyPlus.makeup.camera.R.id.reFont, "field 'reFont'", RecyclerView.class);
    target.llSeekbar = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llSeekbarCallout, "field 'llSeekbar'"), photoBeautyPlus.makeup.camera.R.id.llSeekbarCallout, "field 'llSeekbar'", LinearLayout.class);
    target.llFont = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llFontCallout, "field 'llFont'"), photoBeautyPlus.makeup.camera.R.id.llFontCallout, "field 'llFont'", LinearLayout.class);
    target.llFill = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llFillCallout, "field 'llFill'"), photoBeautyPlus.makeup.camera.R.id.llFillCallout, "field 'llFill'", LinearLayout.class);
    target.reColor = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.reColor, "field 'reColor'"), photoBeautyPlus.makeup.camera.R.id.reColor, "field 'reColor'", RecyclerView.class);
    // `btnPickerColor` is cast to `ImageButton` but gets no listener in this class. Any click
    // handling for it has to be wired elsewhere.
    target.btnPickerColor = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnPickerColor, "field 'btnPickerColor'"), photoBeautyPlus.makeup.camera.R.id.btnPickerColor, "field 'btnPickerColor'", ImageButton.class);
    // The four mask views are looked up with no `castView` step, so the fragment fields receive
    // them as plain `View`s and any widget type is accepted.
    target.maskOption = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.maskOption, "field 'maskOption'");
    target.maskUndo = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.maskUndo, "field 'maskUndo'");
    target.maskRedo = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.maskRedo, "field 'maskRedo'");
    target.maskMove = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.maskMove, "field 'maskMove'");
    // The last clickable binding, which brings the number of listeners set in this constructor to
    // eighteen. Each one has a matching `setOnClickListener(null)` in `unbind`.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnTextColor, "field 'btnTextColor' and method 'onViewClicked'");
    target.btnTextColor = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnTextColor, "field 'btnTextColor'", Button.class);
    btnTextColorView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {target.onViewClicked(clicked);
      }
    });
    // Binds the `FrameLayout` container for the sponsored area. It ends the constructor, after
    // which every fragment field listed in `unbind` has been assigned.
    target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the clearing below can
    // still reach the fragment.
    CalloutDetailsFragment target = this.target;
    // A second call finds `target` already null and throws `IllegalStateException`. Calling
    // `unbind` is therefore not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so an exception thrown later in this method
    // still leaves the binding marked as cleared.
    this.target = null;

    // Nulls every fragment field that the constructor assigned, including those without listeners.
    // Code in the fragment that runs after unbinding will see null here, not stale views.
    target.layout = null;
    target.containerGrid = null;
    target.buttonCancel = null;
    target.buttonUndo = null;
    target.buttonRedo = null;
    target.buttonDemo = null;
    target.buttonDone = null;
    target.applyHeader = null;
    target.btnMoveUp = null;
    target.btnMoveDown = null;
    target.btnDuplicate = null;
    target.layoutHeaderSupport = null;
    target.skbOpacityCallout = null;
    target.tvOpacityCount = null;
    target.supportFooter = null;
    target.btnAdd = null;
    target.btnFill = null;
    target.btnFont = null;
    target.btnOpacity = null;
    target.btnClose = null;
    target.btnSticker = null;
    target.btnText = null;
    target.btnAddPhoto = null;
    target.btnCallout = null;
    target.layoutAddMenu = null;
    target.menu = null;
    target.reFont = null;
    target.llSeekbar = null;
    target.llFont = null;
    target.llFill = null;
    target.reColor = null;
    target.btnPickerColor = null;
    target.maskOption = null;
    target.maskUndo = null;
    target.maskRedo = null;
    target.maskMove = null;
    target.btnTextColor = null;
    target.fml_edit_sponsored = null;

    // Removing each listener drops the anonymous object that holds `target`. Without this step, a
    // view that outlives the fragment would keep the fragment reachable. These calls rely on the
    // saved view fields being non-null, which is true only if the constructor completed.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonUndoView.setOnClickListener(null);
    buttonUndoView = null;
    buttonRedoView.setOnClickListener(null);
    buttonRedoView = null;
    buttonDemoView.setOnClickListener(null);
    buttonDemoView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    btnMoveUpView.setOnClickListener(null);
    btnMoveUpView = null;
    btnMoveDownView.setOnClickListener(null);
    btnMoveDownView = null;
    btnDuplicateView.setOnClickListener(null);
    btnDuplicateView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnFillView.setOnClickListener(null);
    btnFillView = null;
    btnFontView.setOnClickListener(null);
    btnFontView = null;
    btnOpacityView.setOnClickListener(null);
    btnOpacityView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnStickerView.setOnClickListener(null);
    btnStickerView = null;
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    btnAddPhotoView.setOnClickListener(null);
    btnAddPhotoView = null;
    btnCalloutView.setOnClickListener(null);
    btnCalloutView = null;
    // The final pair is for `btnTextColor`. After it, this object holds no views and no fragment,
    // and it cannot be bound again.
    btnTextColorView.setOnClickListener(null);
    btnTextColorView = null;
  }
}
