/*
 * Connects a TypeEffectAdapter.ViewHolder to its item layout. The constructor looks up each
 * required view by id, casts it into the holder's field, and routes clicks on the effect image and
 * the selection background to target.onViewClicked. unbind undoes this by nulling the fields and
 * removing those two click listeners. ButterKnife.bind in the holder's constructor creates this
 * binding, and unbind may succeed only once, since it clears target and a second call throws.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ViewBinder;
import binding.ViewClickAction;

import org.wysaid.view.ImageGLSurfaceView;

import photoBeautyPlus.makeup.camera.R;

public class TypeEffectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TypeEffectAdapter.ViewHolder target;
    /**
     * These two view references are kept so unbind can detach the click listeners set in the
     * constructor after the holder's own fields have been nulled.
     */
    public View imvEffectView;
    public View backgroundSelectedView;

    @UiThread
    public TypeEffectAdapter$ViewHolder_ViewBinding(final TypeEffectAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = ViewBinder.findRequiredView(source, R.id.imvEffect, "field 'imvEffect' and method 'onViewClicked'");
        target.imvEffect = ViewBinder.castView(view, R.id.imvEffect, "field 'imvEffect'", RoundedImageView.class);
        imvEffectView = view;
        // The listener captures target rather than this binding, so clicks reach the holder until
        // unbind removes the listener.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View warpper0) {
                target.onViewClicked(warpper0);
            }
        });
        target.tvEffectTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvEffectTitle, "field 'tvEffectTitle'"), R.id.tvEffectTitle, "field 'tvEffectTitle'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.backgroundSelected, "field 'backgroundSelected' and method 'onViewClicked'");
        target.backgroundSelected = ViewBinder.castView(view, R.id.backgroundSelected, "field 'backgroundSelected'", RelativeLayout.class);
        backgroundSelectedView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View warpper0) {
                target.onViewClicked(warpper0);
            }
        });
        target.imvSeting = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvSetting, "field 'imvSeting'"), R.id.imvSetting, "field 'imvSeting'", ImageView.class);
        target.imvLoading = ViewBinder.findRequiredView(source, R.id.imvLoading, "field 'imvLoading'");
        target.imageGL = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imageGL, "field 'imageGL'"), R.id.imageGL, "field 'imageGL'", ImageGLSurfaceView.class);
        target.imvLoading = ViewBinder.findRequiredView(source, R.id.imvLoading, "field 'imvLoading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeEffectAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails fast
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvEffect = null;
        target.tvEffectTitle = null;
        target.backgroundSelected = null;
        target.imvSeting = null;
        target.imageGL = null;
        target.imvLoading = null;

        // Removing the listeners drops the anonymous ViewClickAction objects, which hold the
        // holder, before the view references are released.
        imvEffectView.setOnClickListener(null);
        imvEffectView = null;
        backgroundSelectedView.setOnClickListener(null);
        backgroundSelectedView = null;
    }
}
