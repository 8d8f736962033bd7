/*
 * Connects a TextFragment to its inflated layout. The constructor finds each required view by id,
 * assigns the cast result to the fragment's fields, and gives seven clickable views a listener
 * that forwards to target.onViewClicked. Those seven views are also kept in this object, so
 * unbind() can detach their listeners after it has nulled the fragment's fields. unbind() works
 * once per binding; a second call throws IllegalStateException. Any view added to the layout's
 * bindings has to be added to both the constructor and unbind().
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

/**
 * Wires the views of a TextFragment to its fields and click handler, and unbind() undoes it.
 */
public class TextFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind(), which is how a repeated call is detected.
   */
  public TextFragment target;

  /**
   * Handles to the seven clicked views. btnEraserView is the only reference to that view, since
   * the fragment gets no field for it.
   */
  public View btnExtendsView;
  public View btnMoveUpView;
  public View btnDuplicateView;
  public View btnMoveDownView;
  public View buttonCancelView;
  public View buttonDoneView;
  public View btnEraserView;

  /**
   * Runs on the UI thread. The listeners capture the final target parameter, so they stay tied to
   * the fragment until unbind() removes them.
   */
  @UiThread
  public TextFragment_ViewBinding(final TextFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one expression; this binding keeps no
    // handle to them.
    target.layoutHeaderSupport = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'"), R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'", RelativeLayout.class);
    target.textMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textMenu, "field 'textMenu'"), R.id.textMenu, "field 'textMenu'", LinearLayout.class);
    target.headerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.headerView, "field 'headerView'"), R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.llMenuBottom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llMenuBottom, "field 'llMenuBottom'"), R.id.llMenuBottom, "field 'llMenuBottom'", HorizontalScrollView.class);
    target.mainEditorView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.mainEditorView, "field 'mainEditorView'"), R.id.mainEditorView, "field 'mainEditorView'", RelativeLayout.class);
    // Clickable views follow one pattern: find once into view, cast into the fragment field,
    // remember in the matching *View field, then attach the forwarding listener.
    view = ViewBinder.findRequiredView(source, R.id.btnExtends, "field 'btnExtends' and method 'onViewClicked'");
    target.btnExtends = ViewBinder.castView(view, R.id.btnExtends, "field 'btnExtends'", ImageButton.class);
    btnExtendsView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same onViewClicked, so the fragment has to dispatch on
        // the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.btnNewText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnNewText, "field 'btnNewText'"), R.id.btnNewText, "field 'btnNewText'", ImageButton.class);
    target.mask = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.mask, "field 'mask'"), R.id.mask, "field 'mask'", View.class);
    // btnMoveUp, btnDuplicate and btnMoveDown are cast to Button, unlike the ImageButton controls
    // such as btnExtends.
    view = ViewBinder.findRequiredView(source, R.id.btnMoveUp, "field 'btnMoveUp' and method 'onViewClicked'");
    target.btnMoveUp = ViewBinder.castView(view, R.id.btnMoveUp, "field 'btnMoveUp'", Button.class);
    btnMoveUpView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnDuplicate, "field 'btnDuplicate' and method 'onViewClicked'");
    target.btnDuplicate = ViewBinder.castView(view, R.id.btnDuplicate, "field 'btnDuplicate'", Button.class);
    btnDuplicateView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnMoveDown, "field 'btnMoveDown' and method 'onViewClicked'");
    target.btnMoveDown = ViewBinder.castView(view, R.id.btnMoveDown, "field 'btnMoveDown'", Button.class);
    btnMoveDownView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textSupportContainer = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textSupportContainer, "field 'textSupportContainer'"), R.id.textSupportContainer, "field 'textSupportContainer'", RelativeLayout.class);
    // buttonCancel and buttonDone are ImageButtons and are wired the same way as the move buttons.
    view = ViewBinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewBinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    buttonCancelView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewBinder.castView(view, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fml_edit_sponsored is stored as a FrameLayout with no listener.
    target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    // Looked up only for its click. The description names just the method, and no fragment field
    // is written.
    view = ViewBinder.findRequiredView(source, R.id.btnEraser, "method 'onViewClicked'");
    btnEraserView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local and cleared first, so a repeated unbind() hits the null check instead of
    // clearing again.
    TextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor assigns is nulled here, in the order it was bound.
    target.layoutHeaderSupport = null;
    target.textMenu = null;
    target.headerView = null;
    target.llMenuBottom = null;
    target.mainEditorView = null;
    target.btnExtends = null;
    target.btnNewText = null;
    target.mask = null;
    target.btnMoveUp = null;
    target.btnDuplicate = null;
    target.btnMoveDown = null;
    target.textSupportContainer = null;
    target.buttonCancel = null;
    target.buttonDone = null;
    target.fml_edit_sponsored = null;

    // Listeners are removed through the kept handles, including btnEraserView, which has no
    // fragment field. Skipping this would leave each view holding a listener that still points at
    // the fragment.
    btnExtendsView.setOnClickListener(null);
    btnExtendsView = null;
    btnMoveUpView.setOnClickListener(null);
    btnMoveUpView = null;
    btnDuplicateView.setOnClickListener(null);
    btnDuplicateView = null;
    btnMoveDownView.setOnClickListener(null);
    btnMoveDownView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    btnEraserView.setOnClickListener(null);
    btnEraserView = null;
  }
}
