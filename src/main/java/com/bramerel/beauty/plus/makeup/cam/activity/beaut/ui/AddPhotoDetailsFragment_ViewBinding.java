/*
 * Wires AddPhotoDetailsFragment's click handler to 22 views found under a source view, and undoes
 * that wiring on request. The constructor looks up each view by id, stores it in a field and
 * attaches a listener. That listener passes the clicked view to target.onViewClicked, which must
 * tell the buttons apart by id. unbind may run only once: it clears the target, then detaches and
 * forgets every stored view, so this object no longer refers to the layout or the fragment.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

public class AddPhotoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a second unbind call is detected.
   */
  public AddPhotoDetailsFragment target;

  /**
   * Each view field exists only so that unbind can remove the listener the constructor set on it.
   */
  public View buttonCancelView;

  public View buttonUndoView;

  public View buttonRedoView;

  public View buttonDemoView;

  public View buttonDoneView;

  public View btnMoveUpView;

  public View btnMoveDownView;

  public View btnDuplicateView;

  public View btnAddDetailsView;

  public View btnReplaceView;

  public View btnOpacityView;

  public View btnFreeCropView;

  public View btnAdjustView;

  public View btnEffectView;

  public View btnRotateView;

  public View btnBorderView;

  public View btnCloseView;

  public View btnStickerView;

  public View btnTextView;

  public View btnAddPhotoView;

  public View btnCalloutView;

  public View buttonAddView;

  /**
   * The annotation requires construction on the UI thread, because the constructor sets listeners
   * on views.
   */
  @UiThread
  public AddPhotoDetailsFragment_ViewBinding(final AddPhotoDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The same description is used for every lookup, since all 22 views feed the single
    // onViewClicked method.
    view = ViewBinder.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    buttonCancelView = view;
    // The listener captures the constructor parameter target, not the field, so clearing the field
    // in unbind would not stop clicks; unbind therefore also removes each listener.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view itself, so one method serves every button by
        // reading its id.
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonUndo, "method 'onViewClicked'");
    buttonUndoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonRedo, "method 'onViewClicked'");
    buttonRedoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonDemo, "method 'onViewClicked'");
    buttonDemoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonDone, "method 'onViewClicked'");
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Adding a button means repeating the same three steps: look it up, store it in its own field,
    // and attach a forwarding listener.
    view = ViewBinder.findRequiredView(source, R.id.btnMoveUp, "method 'onViewClicked'");
    btnMoveUpView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnMoveDown, "method 'onViewClicked'");
    btnMoveDownView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnDuplicate, "method 'onViewClicked'");
    btnDuplicateView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnAddDetails, "method 'onViewClicked'");
    btnAddDetailsView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnReplace, "method 'onViewClicked'");
    btnReplaceView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnOpacity, "method 'onViewClicked'");
    btnOpacityView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnFreeCrop, "method 'onViewClicked'");
    btnFreeCropView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnAdjust, "method 'onViewClicked'");
    btnAdjustView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnEffect, "method 'onViewClicked'");
    btnEffectView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnRotate, "method 'onViewClicked'");
    btnRotateView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnBorder, "method 'onViewClicked'");
    btnBorderView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id is resolved through a library R class instead of the app's R, so renaming the id in
    // the app's resources does not change this lookup.
    view = ViewBinder.findRequiredView(source, com.ironsource.sdk.mediation.R.id.btnClose,
        "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnSticker, "method 'onViewClicked'");
    btnStickerView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnText, "method 'onViewClicked'");
    btnTextView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnAddPhoto, "method 'onViewClicked'");
    btnAddPhotoView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnCallout, "method 'onViewClicked'");
    btnCalloutView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // buttonAdd is bound last although it leads the @OnClick list; each lookup is independent, so
    // the order carries no meaning.
    view = ViewBinder.findRequiredView(source, R.id.buttonAdd, "method 'onViewClicked'");
    buttonAddView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check comes first, so a repeated call fails with IllegalStateException before any view
    // field, already null, is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Passing null removes the click listener, and the field is then dropped so this binding no
    // longer keeps the view alive.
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
    btnAddDetailsView.setOnClickListener(null);
    btnAddDetailsView = null;
    btnReplaceView.setOnClickListener(null);
    btnReplaceView = null;
    btnOpacityView.setOnClickListener(null);
    btnOpacityView = null;
    btnFreeCropView.setOnClickListener(null);
    btnFreeCropView = null;
    btnAdjustView.setOnClickListener(null);
    btnAdjustView = null;
    btnEffectView.setOnClickListener(null);
    btnEffectView = null;
    btnRotateView.setOnClickListener(null);
    btnRotateView = null;
    btnBorderView.setOnClickListener(null);
    btnBorderView = null;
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
    // The last pair mirrors the constructor; any view added there needs a matching detach here, or
    // its listener keeps holding the fragment.
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
