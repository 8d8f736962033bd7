/*
 * Forwards each callback to the object held in b, casting it to whatever type that callback
 * expects. The type code in a picks the cast and branch in c, onColorPicked and onColorSelected,
 * while the other callbacks ignore it and always use one fixed type. The creator must pair each
 * code with a matching target, because a mismatch fails with ClassCastException on the first
 * callback. a_2 builds one with its stream reader and code 0, so timeUsToTargetTime is the path
 * used there.
 */
package com.applovin.exoplayer2.e.b;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.m.m_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.BeautyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import colorpicker.ColorPickerCallback;

import crophost.CropHostContract;

import photo.ui.ChildViewListener;

import events.Listener;

import host.ActivityHost;

import overlay.TextOverlayView;

import sticker.StickerItemView;

import text.draw.ui.TextDrawFragment;

import timing.TimeConverter;

/** Forwards callbacks to the object in {@code b}; {@code a} selects how that object is handled. */
public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, m_2.b_2.a_2,
        com.applovin.impl.privacy.a.c_2.a_2, TimeConverter, ColorPickerCallback, ColorAdapter.OnColorClickListener,
        CropHostContract.Callback, StickerItemView.Listener, Listener {
    /**
     * Codes 4, 5 and 6 are tested explicitly; any other value takes the default branch of
     * whichever method is called.
     */
    public final int a;
    /**
     * Never checked before casting; each callback assumes the type its branch needs.
     */
    public final Object b;

    public c_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    /**
     * Delegates to p_2.an, so the conversion rule belongs to the stream reader passed to the
     * constructor.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.b).an(timeUs);
    }

    @Override
    public void c() {
        // Code 4 finishes the activity of a BeautyActivity; every other code treats b as an
        // ActivityHost.
        switch (this.a) {
            case 4:
                ((BeautyActivity) this.b).beautyActivity.finish();
                return;
            default:
                ((ActivityHost) this.b).activity.finish();
                return;
        }
    }

    @Override
    public void d() {
        // Nothing to do.
    }

    @Override
    public void releaseOutputBuffer(i_2 buffer) {
        // The buffer must really be a k_2, or the cast throws before anything is released.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.b, (k_2) buffer);
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColor) {
        // Only the single picked color is used; the allColor array is ignored.
        switch (this.a) {
            case 5:
                DrawImageFragment.OnColorSelectedListener colorSelectedListener = (DrawImageFragment.OnColorSelectedListener) this.b;
                colorSelectedListener.onColorSelected(color);
                return;
            default:
                TextDrawFragment fragment = (TextDrawFragment) this.b;
                // colorMode 0 sets the background swatch and the text color; any other mode sets
                // the stroke swatch and stroke color.
                if (fragment.colorMode == 0) {
                    fragment.bgColorView.setBackgroundColor(color);
                    // From API 21 the stroked input is edited; below it the plain input gets the
                    // text color, and the stroke branch updates only the swatch.
                    if (Build.VERSION.SDK_INT >= 21) {
                        fragment.strokedInput.setTextColor(color);
                        fragment.strokedInput.requestLayout();
                        return;
                    }
                    fragment.plainInput.setTextColor(color);
                    fragment.plainInput.requestLayout();
                    return;
                }
                fragment.strokeColorView.setBackgroundColor(color);
                if (Build.VERSION.SDK_INT >= 21) {
                    fragment.strokedInput.setStrokeColor(color);
                    fragment.strokedInput.requestLayout();
                    return;
                }
                return;
        }
    }

    public void a() {
        CropActivity activity = (CropActivity) this.b;
        // The result of isOperationReady is discarded, so only its side effects matter.
        activity.isOperationReady();
    }

    @Override
    public void applyMatrix(BaseData data) {
        // Wrapping the combined matrix in a new Matrix copies its values, so later changes to the
        // fragment's matrix do not alter the saved one.
        data.setImageSaveMatrix(new android.graphics.Matrix(((ChildViewListener) this.b).fragment.getCombinedMatrix()));
    }

    @Override
    public void onColorSelected(int position, String color) {
        // The string "none" maps to 0, fully transparent, for shadows and to -1, opaque white, for
        // fill and text. Any other string goes to Color.parseColor, which throws on an unknown
        // format.
        switch (this.a) {
            case 6:
                TextFragment fragment = (TextFragment) this.b;
                // If the selected text has no text data, nothing changes and the adapter keeps its
                // selection.
                if (fragment.selectedText.getTextData() != null) {
                    TextOverlayView view = fragment.selectedText;
                    if (color.equals("none")) {
                        view.getTextData().setColorShadow(0);
                    } else {
                        view.getTextData().setColorShadow(Color.parseColor(color));
                    }
                    view.invalidate();
                    ColorAdapter shadowAdapter = fragment.shadowColorAdapter;
                    // The old selection is saved before it is overwritten so both rows redraw;
                    // with 2 selected and 5 tapped, previousPosition becomes 2, selectedPosition
                    // 5, and rows 5 and 2 are notified.
                    shadowAdapter.previousPosition = shadowAdapter.selectedPosition;
                    shadowAdapter.selectedPosition = position;
                    shadowAdapter.notifyItemChanged(position);
                    shadowAdapter.notifyItemChanged(shadowAdapter.previousPosition);
                    return;
                }
                return;
            default:
                CalloutDetailsFragment detailsFragment = (CalloutDetailsFragment) this.b;
                // With no selected view nothing happens; tab 4 sets the fill, tab 3 the text
                // color, and other tabs ignore the choice.
                if (detailsFragment.selectedView != null) {
                    if (detailsFragment.selectedTab == 4) {
                        if (color.equals("none")) {
                            detailsFragment.selectedView.setColorFill(-1);
                        } else {
                            detailsFragment.selectedView.setColorFill(Color.parseColor(color));
                        }
                        ColorAdapter adapter = detailsFragment.colorAdapter;
                        adapter.previousPosition = adapter.selectedPosition;
                        adapter.selectedPosition = position;
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemChanged(adapter.previousPosition);
                        return;
                    } else if (detailsFragment.selectedTab == 3) {
                        if (color.equals("none")) {
                            detailsFragment.selectedView.getAutoResizeTextView().setTextColor(-1);
                        } else {
                            detailsFragment.selectedView.getAutoResizeTextView().setTextColor(Color.parseColor(color));
                        }
                        // Both the inner text view and its container are invalidated so the new
                        // color is redrawn.
                        detailsFragment.selectedView.getAutoResizeTextView().invalidate();
                        detailsFragment.selectedView.invalidate();
                        ColorAdapter adapter = detailsFragment.colorAdapter;
                        adapter.previousPosition = adapter.selectedPosition;
                        adapter.selectedPosition = position;
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemChanged(adapter.previousPosition);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display defaultDisplay) {
        // Passes the new display to a static method of m_2 together with the target.
        m_2.a((m_2) this.b, defaultDisplay);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 parsedConsentResult) {
        // Hands the parsed consent result to a static method of the target's class.
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) this.b, parsedConsentResult);
    }
}
