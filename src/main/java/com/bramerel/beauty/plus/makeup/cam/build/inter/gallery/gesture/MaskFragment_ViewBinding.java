/*
 * Connects a MaskFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in the source view, casts most of them to a concrete widget type and stores
 * them in the fragment's fields. It also attaches click listeners to seven of them, and all seven
 * call the fragment's onViewClicked. unbind reverses this by clearing every fragment field set
 * here and detaching those listeners, and it may run only once per binding. The fragment's view
 * fields are set only between construction and unbind.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class MaskFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public MaskFragment target;
    /**
     * Views that were given a click listener. They are kept here because unbind nulls the
     * fragment's own fields before it detaches these listeners.
     */
    public View buttonCancelView;
    public View buttonDoneView;
    public View buttonEraserView;
    public View rlLeftView;
    public View rlRightView;
    public View rlHorizontalView;
    public View rlVerticalView;

    /**
     * source must already hold the inflated layout, because every lookup goes through
     * findRequiredView. Each description string names the field and, for clickable views, the
     * handler method, and is passed along with the id.
     */
    @UiThread
    public MaskFragment_ViewBinding(MaskFragment target, View source) {
        this.target = target;
        // The root's id is taken from the imported R class, while every other id uses the fully
        // qualified photoBeautyPlus R class.
        target.rootView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        // buttonCancel and buttonDone are stored as plain View without castView, so those fragment
        // fields only need a type that accepts a View.
        View view2 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = view2;
        buttonCancelView = view2;
        view2.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                // The target used here is the constructor parameter captured by the listener, not
                // this binding's field. Clicks therefore keep reaching the fragment after unbind
                // nulls the field, unless the listener itself is removed.
                target.onViewClicked(p0);
            }
        });
        View view3 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = view3;
        buttonDoneView = view3;
        view3.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonEraser, "field 'buttonEraser' and method 'onViewClicked'");
        // Of the three header buttons, only the eraser is cast, to ImageButton. The uncast lookup
        // result is also kept in buttonEraserView so unbind can detach its listener.
        target.buttonEraser = ViewBinder.castView(view4, photoBeautyPlus.makeup.camera.R.id.buttonEraser, "field 'buttonEraser'", ImageButton.class);
        buttonEraserView = view4;
        view4.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Slider and label pairs for opacity and hue. OpacitySeekListener writes the opacity
        // progress into tvOpacityCount.
        target.skbOpacity = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.skbOpacity, "field 'skbOpacity'"), photoBeautyPlus.makeup.camera.R.id.skbOpacity, "field 'skbOpacity'", SeekBar.class);
        target.tvOpacityCount = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvOpacityCount, "field 'tvOpacityCount'"), photoBeautyPlus.makeup.camera.R.id.tvOpacityCount, "field 'tvOpacityCount'", TextView.class);
        target.skbHue = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.skbHue, "field 'skbHue'"), photoBeautyPlus.makeup.camera.R.id.skbHue, "field 'skbHue'", SeekBar.class);
        target.tvHueCount = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvHueCount, "field 'tvHueCount'"), photoBeautyPlus.makeup.camera.R.id.tvHueCount, "field 'tvHueCount'", TextView.class);
        target.supportFooter = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'"), photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        target.rcvMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'"), photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
        target.llOverlay = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llOverlay, "field 'llOverlay'"), photoBeautyPlus.makeup.camera.R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
        // Field and id names differ here: skTransparent is bound to skb_filter_transparent, and
        // skTexture below is bound to texture_filter_transparent. When editing the layout, search
        // by id rather than by field name.
        target.skTransparent = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.skb_filter_transparent, "field 'skTransparent'"), photoBeautyPlus.makeup.camera.R.id.skb_filter_transparent, "field 'skTransparent'", SeekBar.class);
        target.overlayRecyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.overlay_RecyclerView, "field 'overlayRecyclerView'"), photoBeautyPlus.makeup.camera.R.id.overlay_RecyclerView, "field 'overlayRecyclerView'", RecyclerView.class);
        target.llTexture = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llTexture, "field 'llTexture'"), photoBeautyPlus.makeup.camera.R.id.llTexture, "field 'llTexture'", LinearLayout.class);
        target.skTexture = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.texture_filter_transparent, "field 'skTexture'"), photoBeautyPlus.makeup.camera.R.id.texture_filter_transparent, "field 'skTexture'", SeekBar.class);
        target.textureRecyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.texture_RecyclerView, "field 'textureRecyclerView'"), photoBeautyPlus.makeup.camera.R.id.texture_RecyclerView, "field 'textureRecyclerView'", RecyclerView.class);
        target.llGradient = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llGradient, "field 'llGradient'"), photoBeautyPlus.makeup.camera.R.id.llGradient, "field 'llGradient'", LinearLayout.class);
        target.opacityView = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.opacityView, "field 'opacityView'"), photoBeautyPlus.makeup.camera.R.id.opacityView, "field 'opacityView'", LinearLayout.class);
        target.hueView = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.hueView, "field 'hueView'"), photoBeautyPlus.makeup.camera.R.id.hueView, "field 'hueView'", LinearLayout.class);
        target.gradientRecyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.gradient_RecyclerView, "field 'gradientRecyclerView'"), photoBeautyPlus.makeup.camera.R.id.gradient_RecyclerView, "field 'gradientRecyclerView'", RecyclerView.class);
        // Like every lookup in this constructor, this one is required, so the layout must contain
        // a view with this id.
        target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
        target.rcv_SubLight = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcv_SubLight, "field 'rcv_SubLight'"), photoBeautyPlus.makeup.camera.R.id.rcv_SubLight, "field 'rcv_SubLight'", RecyclerView.class);
        target.rcv_SubTexture = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcv_SubTexture, "field 'rcv_SubTexture'"), photoBeautyPlus.makeup.camera.R.id.rcv_SubTexture, "field 'rcv_SubTexture'", RecyclerView.class);
        // The four RelativeLayout containers rl_left, rl_right, rl_horizontal and rl_vertical are
        // clickable. Each forwards to the same onViewClicked as the header buttons.
        View view5 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
        target.rl_left = ViewBinder.castView(view5, photoBeautyPlus.makeup.camera.R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        rlLeftView = view5;
        view5.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rl_right, "field 'rl_right' and method 'onViewClicked'");
        target.rl_right = ViewBinder.castView(view6, photoBeautyPlus.makeup.camera.R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        rlRightView = view6;
        view6.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rl_horizontal, "field 'rl_horizontal' and method 'onViewClicked'");
        target.rl_horizontal = ViewBinder.castView(view7, photoBeautyPlus.makeup.camera.R.id.rl_horizontal, "field 'rl_horizontal'", RelativeLayout.class);
        rlHorizontalView = view7;
        view7.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rl_vertical, "field 'rl_vertical' and method 'onViewClicked'");
        target.rl_vertical = ViewBinder.castView(view8, photoBeautyPlus.makeup.camera.R.id.rl_vertical, "field 'rl_vertical'", RelativeLayout.class);
        rlVerticalView = view8;
        view8.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnLeft through btnVertical are bound without listeners. Any field added to this
        // constructor also needs a matching null assignment in unbind.
        target.btnLeft = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnLeft, "field 'btnLeft'"), photoBeautyPlus.makeup.camera.R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        target.btnRight = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnRight, "field 'btnRight'"), photoBeautyPlus.makeup.camera.R.id.btnRight, "field 'btnRight'", ImageView.class);
        target.btnHorizontal = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal'"), photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal'", ImageView.class);
        target.btnVertical = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical'"), photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical'", ImageView.class);
    }

    /**
     * May run only once. The first call nulls target, so a second call throws
     * IllegalStateException before touching any view.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MaskFragment maskFragment = this.target;
        if (maskFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so the binding counts as used, while the remaining steps reach
        // the fragment through the local variable.
        this.target = null;
        // Drops every view reference the constructor stored in the fragment, so the fragment holds
        // no views once its layout is gone. Keep this list in step with the constructor.
        maskFragment.rootView = null;
        maskFragment.buttonCancel = null;
        maskFragment.buttonDone = null;
        maskFragment.buttonEraser = null;
        maskFragment.skbOpacity = null;
        maskFragment.tvOpacityCount = null;
        maskFragment.skbHue = null;
        maskFragment.tvHueCount = null;
        maskFragment.supportFooter = null;
        maskFragment.rcvMenu = null;
        maskFragment.llOverlay = null;
        maskFragment.skTransparent = null;
        maskFragment.overlayRecyclerView = null;
        maskFragment.llTexture = null;
        maskFragment.skTexture = null;
        maskFragment.textureRecyclerView = null;
        maskFragment.llGradient = null;
        maskFragment.opacityView = null;
        maskFragment.hueView = null;
        maskFragment.gradientRecyclerView = null;
        maskFragment.fml_edit_sponsored = null;
        maskFragment.rcv_SubLight = null;
        maskFragment.rcv_SubTexture = null;
        maskFragment.rl_left = null;
        maskFragment.rl_right = null;
        maskFragment.rl_horizontal = null;
        maskFragment.rl_vertical = null;
        maskFragment.btnLeft = null;
        maskFragment.btnRight = null;
        maskFragment.btnHorizontal = null;
        maskFragment.btnVertical = null;
        // Listeners are removed through the views saved in this binding, because the fragment's
        // fields were just nulled. The listeners capture the fragment, so without this step each
        // view would keep the fragment reachable.
        this.buttonCancelView.setOnClickListener(null);
        this.buttonCancelView = null;
        this.buttonDoneView.setOnClickListener(null);
        this.buttonDoneView = null;
        this.buttonEraserView.setOnClickListener(null);
        this.buttonEraserView = null;
        this.rlLeftView.setOnClickListener(null);
        this.rlLeftView = null;
        this.rlRightView.setOnClickListener(null);
        this.rlRightView = null;
        this.rlHorizontalView.setOnClickListener(null);
        this.rlHorizontalView = null;
        this.rlVerticalView.setOnClickListener(null);
        this.rlVerticalView = null;
    }
}
