/*
 * Connects a FrameFragment to the views of its inflated layout. The constructor looks up each view
 * by id in source, casts it to the type of the matching fragment field and stores it there. For
 * the cancel, frame-choose and OK buttons it also installs click listeners that call the
 * fragment's handlers. Those three views are kept in fields so unbind can detach their listeners.
 * unbind works once per instance: it clears target and throws on any later call.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import binding.ViewClickAction;
import binding.ViewBinder;

import photoBeautyPlus.makeup.camera.R;

public class FrameFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    public FrameFragment target;

    /**
     * Kept only so unbind can remove the click listener; the same holds for the two view fields
     * below.
     */
    public View btnCancelView;

    public View btnFrameChooseView;

    public View btnFrameOkView;

    @UiThread
    public FrameFragment_ViewBinding(final FrameFragment target, View source) {
        this.target = target;

        target.mViewPager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.view_pagger, "field 'mViewPager'"), R.id.view_pagger, "field 'mViewPager'", ViewPager.class);
        target.sbTransparent = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.sbTransparent, "field 'sbTransparent'"), R.id.sbTransparent, "field 'sbTransparent'", SeekBar.class);
        target.rcyFrame = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rcyFrame, "field 'rcyFrame'"), R.id.rcyFrame, "field 'rcyFrame'", RecyclerView.class);
        // One lookup serves both the btnCancel field and the listener; the description string
        // names both the field and the onViewClicked handler.
        View view = ViewBinder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = ViewBinder.castView(view, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
        btnCancelView = view;
        // The anonymous listener captures the final target, so the button keeps a reference to the
        // fragment until unbind replaces the listener with null.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, so the fragment's handler does not learn
                // which view was clicked.
                target.onViewClicked();
            }
        });
        target.llMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llMore, "field 'llMore'"), R.id.llMore, "field 'llMore'", ConstraintLayout.class);
        View view2 = ViewBinder.findRequiredView(source, R.id.btn_frame_choose, "field 'imbChooseFrame' and method 'onFrameChooser'");
        target.imbChooseFrame = ViewBinder.castView(view2, R.id.btn_frame_choose, "field 'imbChooseFrame'", ImageButton.class);
        btnFrameChooseView = view2;
        view2.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onFrameChooser();
            }
        });
        // frameCategory and transparentFrame are stored as plain View without castView, so any
        // view type at these ids is accepted.
        target.frameCategory = ViewBinder.findRequiredView(source, R.id.ctlFrameBottom, "field 'frameCategory'");
        target.transparentFrame = ViewBinder.findRequiredView(source, R.id.llSb, "field 'transparentFrame'");
        target.mHeader = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.header, "field 'mHeader'"), R.id.header, "field 'mHeader'", ConstraintLayout.class);
        // mDivider and mTitle take their ids from R classes of other packages rather than the
        // app's own R; the lookup still searches the same source view.
        target.mDivider = ViewBinder.castView(ViewBinder.findRequiredView(source, com.ironsource.sdk.mediation.R.id.layout, "field 'mDivider'"), com.ironsource.sdk.mediation.R.id.layout, "field 'mDivider'", LinearLayout.class);
        target.mTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, com.applovin.sdk.R.id.title, "field 'mTitle'"), com.applovin.sdk.R.id.title, "field 'mTitle'", TextView.class);
        target.mViewImage = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btn_frame_view, "field 'mViewImage'"), R.id.btn_frame_view, "field 'mViewImage'", ImageButton.class);
        View view3 = ViewBinder.findRequiredView(source, R.id.btn_frame_ok, "field 'mBtnOk' and method 'onFrameOk'");
        target.mBtnOk = ViewBinder.castView(view3, R.id.btn_frame_ok, "field 'mBtnOk'", ImageButton.class);
        btnFrameOkView = view3;
        view3.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onFrameOk();
            }
        });
        target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FrameFragment target = this.target;
        // target is read into a local, checked and then nulled before any field is touched, so a
        // second unbind throws IllegalStateException and changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment keeps no view
        // references after unbind.
        target.mViewPager = null;
        target.sbTransparent = null;
        target.rcyFrame = null;
        target.btnCancel = null;
        target.llMore = null;
        target.imbChooseFrame = null;
        target.frameCategory = null;
        target.transparentFrame = null;
        target.mHeader = null;
        target.mDivider = null;
        target.mTitle = null;
        target.mViewImage = null;
        target.mBtnOk = null;
        target.fml_edit_sponsored = null;

        // Replacing the listeners with null drops the views' references to the fragment that the
        // anonymous listeners captured.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnFrameChooseView.setOnClickListener(null);
        btnFrameChooseView = null;
        btnFrameOkView.setOnClickListener(null);
        btnFrameOkView = null;
    }
}
