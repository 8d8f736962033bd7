/*
 * Routes callbacks from dialogs, color lists, color pickers, sticker and text views and native ad
 * loading to whatever object was passed in as delegate. Three callbacks branch on routerType to
 * decide how delegate is cast, and each of the rest uses one fixed cast, so a wrong pairing fails
 * with ClassCastException when the callback fires. Branches either update the delegate's views and
 * adapters directly or finish and start activities through startActivityChecked, which starts an
 * intent only when it is not null.
 */
package app.editor;

import android.view.View;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.exoplayer2.a.d0_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.StartHomeActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.AutoResizeTextView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.safedk.android.utils.Logger;

import sticker.StickerItemView;
import color.ColorListAdapter;
import app.effect.StickerChildListener;
import base.BaseActivity;
import app.preview.PreviewImageHolder;
import i4.DialogActionListener;
import i4.NativeAdCallback;
import photo.ui2.TextEditorHolder;
import colorpicker.ColorPickerCallback;
import callback.ActionListener;
import overlay.TextOverlayView;
import sticker.StickerView2;
import sticker.StickerView;
import app.brush.ui.InputTextWatcher;
import editor.ui.ShareCameraActivity;

import java.util.Objects;

/**
 * Implements many callback interfaces in one class. routerType picks the delegate type only in
 * onAction, onColorSelected and onColorPicked. The other callbacks always cast delegate to one
 * fixed type, so the delegate must match whichever callback the instance is registered for.
 */
public final class CallbackRouter implements DialogActionListener, AutoResizeTextView.OnTextChangedListener,
        ColorAdapter.OnColorClickListener, ColorPickerCallback, StickerItemView.OnDataListener, ActionListener,
        NativeAd.OnNativeAdLoadedListener {
    /**
     * Each of the three switching callbacks uses its own set of codes, and its default branch
     * takes every other value.
     */
    public final int routerType;
    /**
     * Screen or holder object the callbacks act on; it is final and set once in the constructor.
     */
    public final Object delegate;

    public CallbackRouter(Object delegate, int routerType) {
        this.routerType = routerType;
        this.delegate = delegate;
    }

    @Override
    public void onTextChanged() {
        InputTextWatcher textWatcherObject = (InputTextWatcher) delegate;
        CalloutFragment fragmentObject = textWatcherObject.calloutFragment;

        // Re-applies the callout's stored text through setCalloutText each time the text view
        // reports a change.
        fragmentObject.setCalloutText(fragmentObject.calloutText);
    }

    @Override
    public void applyMatrix(BaseData baseData) {
        StickerChildListener stickerChildListenerObject = (StickerChildListener) delegate;
        // Hands the sticker fragment's current canvas matrix to the data object as its save
        // matrix.
        baseData.setImageSaveMatrix(stickerChildListenerObject.stickerFragment.getCanvasMatrix());
    }

    @Override
    public void onAction() {
        switch (routerType) {
            // Opens the album screen from the delegate activity without finishing it.
            case 2: {
                Activity activityObject = (Activity) delegate;
                int i = ShareCameraActivity.REQUEST_NONE;
                startActivityChecked(activityObject, new Intent(activityObject, AlbumActivity.class));
                break;
            }
            // Finishes the share screen, then starts the home screen with a startManual extra set
            // to true.
            case 3: {
                ShareActivity shareActivityObject = (ShareActivity) delegate;
                int requestCode = ShareActivity.REQUEST_CODE;
                shareActivityObject.finish();
                Intent intent = new Intent(shareActivityObject.getApplicationContext(), StartHomeActivity.class);
                intent.putExtra("startManual", true);
                // This raw value equals Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing home
                // activity in the task is brought forward and the activities above it are cleared.
                intent.addFlags(67108864);
                startActivityChecked(shareActivityObject, intent);
                break;
            }
            // Only finishes the activity held by the preview holder.
            case 8: {
                PreviewImageHolder previewHolderObject = (PreviewImageHolder) delegate;
                previewHolderObject.activity.finish();

                break;
            }
            case 0: {
                SlimBodyActivity.SaveListener saveListenerObject = (SlimBodyActivity.SaveListener) delegate;
                // TextUtils.isEmpty is true for both null and an empty path, so without a saved
                // path the share screen is not opened and the runnable is posted to the UI thread
                // instead.
                if (TextUtils.isEmpty(saveListenerObject.activity.savedImagePath)) {
                    saveListenerObject.activity.runOnUiThread(new d0_2(saveListenerObject, 17));
                } else {
                    Intent intent = new Intent(saveListenerObject.activity, ShareActivity.class);
                    if (saveListenerObject.activity.savedImagePath != null) {
                        Bundle bundle = new Bundle();
                        // The share screen receives the saved path under the KEY_CHOOSE extra.
                        bundle.putString("KEY_CHOOSE", saveListenerObject.activity.savedImagePath);
                        intent.putExtras(bundle);
                        startActivityChecked(saveListenerObject.activity, intent);
                        Objects.requireNonNull(saveListenerObject.activity);
                    }
                }
                break;
            }
            // Every routerType other than 0, 2, 3 and 8 lands here and expects a TextEditorHolder.
            default: {
                TextEditorHolder textEditorHolderObject = (TextEditorHolder) delegate;
                textEditorHolderObject.activity.finish();
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        // Only casts and null-checks the delegate, so a delegate of another type fails with
        // ClassCastException and a null one with NullPointerException.
        BaseActivity activityObject = (BaseActivity) delegate;
        Objects.requireNonNull(activityObject);
    }

    @Override
    public void onColorSelected(int colorIndex, String colorString) {
        switch (routerType) {
            // Any routerType other than 4 is treated as the sticker color list.
            default: {
                StickerFragment stickerFragmentObject = (StickerFragment) delegate;

                ColorAdapter colorAdapterObject = stickerFragmentObject.colorAdapter;
                // The old position is saved before it is overwritten so both rows get redrawn; for
                // example, moving from row 2 to row 5 refreshes rows 5 and 2.
                colorAdapterObject.previousPosition = colorAdapterObject.selectedPosition;
                colorAdapterObject.selectedPosition = colorIndex;
                colorAdapterObject.notifyItemChanged(colorIndex);
                colorAdapterObject.notifyItemChanged(colorAdapterObject.previousPosition);
                // The adapter selection moves even when no sticker is selected; only the tinting
                // is skipped.
                if (stickerFragmentObject.selectedSticker != null) {
                    // "none" restores the untinted original; any other string must be a color that
                    // Color.parseColor accepts, or it throws IllegalArgumentException.
                    if (colorString.equals("none")) {
                        stickerFragmentObject.selectedSticker.setColorBitmap(stickerFragmentObject.selectedSticker.originalBitmap);
                    } else {
                        int color = Color.parseColor(colorString);
                        Bitmap bitmap = stickerFragmentObject.selectedSticker.originalBitmap;
                        stickerFragmentObject.selectedSticker.setColorBitmap(StickerView2.tintBitmap(bitmap, color));
                    }
                }

                break;
            }
            case 4: {
                TextFragment textFragmentObject = (TextFragment) delegate;

                // Unlike the sticker branch, nothing changes here, the adapter highlight included,
                // when the selected text has no text data.
                if (textFragmentObject.selectedText.getTextData() != null) {
                    TextOverlayView textOverlayViewObject = textFragmentObject.selectedText;
                    if (colorString.equals("none")) {
                        // As an ARGB int, -1 is opaque white, so "none" gives a white stroke
                        // color.
                        textOverlayViewObject.getTextData().setStrokeColor(-1);
                    } else {
                        textOverlayViewObject.getTextData().setStrokeColor(Color.parseColor(colorString));
                    }
                    textOverlayViewObject.invalidate();

                    ColorAdapter colorAdapterObject = textFragmentObject.strokeColorAdapter;
                    colorAdapterObject.previousPosition = colorAdapterObject.selectedPosition;
                    colorAdapterObject.selectedPosition = colorIndex;
                    colorAdapterObject.notifyItemChanged(colorIndex);
                    colorAdapterObject.notifyItemChanged(colorAdapterObject.previousPosition);
                }
                break;
            }
        }
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int choice, Integer[] iArr) {
        switch (routerType) {
            // Here choice is the picked color int; the listener, when set, gets it before the list
            // selection changes.
            case 5: {
                ColorListAdapter.ColorPickerHolder colorPickerHolderObject = (ColorListAdapter.ColorPickerHolder) delegate;

                ColorListAdapter.ColorListener colorListenerObject = colorPickerHolderObject.outer.colorListener;
                if (colorListenerObject != null) {
                    colorListenerObject.onColorChosen(choice);
                }
                ColorListAdapter toolConstantsObject = colorPickerHolderObject.outer;
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // the check mark is hidden only when the previously selected row is on screen.
                ColorListAdapter.ColorPickerHolder colorPickerHolderObject2 = (ColorListAdapter.ColorPickerHolder) toolConstantsObject.recyclerView.findViewHolderForAdapterPosition(toolConstantsObject.selectedPosition);
                if (colorPickerHolderObject2 != null) {
                    colorPickerHolderObject2.checkView.setVisibility(View.GONE);
                }
                // Selection is reset to row 0 whichever row was checked before.
                colorPickerHolderObject.outer.selectedPosition = 0;

                break;
            }
            default: {
                CalloutDetailsFragment calloutDetailsFragmentObject = (CalloutDetailsFragment) delegate;

                StickerView stickerViewObject = calloutDetailsFragmentObject.selectedView;
                if (stickerViewObject != null) {
                    // Tab 4 sets the callout fill and tab 3 the text color; any other tab ignores
                    // the picked color.
                    int tabIndex = calloutDetailsFragmentObject.selectedTab;
                    if (tabIndex == 4) {
                        stickerViewObject.setColorFill(choice);

                    } else if (tabIndex == 3) {
                        stickerViewObject.getAutoResizeTextView().setTextColor(choice);
                        // Both the text view and the sticker view holding it are invalidated so
                        // the new text color is redrawn.
                        calloutDetailsFragmentObject.selectedView.getAutoResizeTextView().invalidate();
                        calloutDetailsFragmentObject.selectedView.invalidate();
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A null delegate drops the loaded ad; otherwise the ad is passed on unchanged.
        NativeAdCallback callbackObject = (NativeAdCallback) delegate;
        if (callbackObject != null) {
            callbackObject.onAdLoaded(nativeAd);
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent from the given activity; a null intent is
     * ignored.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
