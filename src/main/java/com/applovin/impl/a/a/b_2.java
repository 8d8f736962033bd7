/*
 * Routes a view click to one of twenty-one handlers chosen by the mode fixed at construction.
 * Modes 0 to 19 each cast the stored target to the type that mode expects and act on it, and any
 * other mode dismisses an overlay fragment. The target and mode never change after construction,
 * so whoever creates a listener must pair each mode with a target of the matching type, or the
 * cast throws ClassCastException on click. The handlers serve image-editing screens: applying a
 * perspective result, picking backgrounds, selecting callouts, filters, colors and photos,
 * stepping through drawing history, resetting crop rotation, opening the blur eraser, sharing the
 * app, switching border mode, showing a color picker and committing drawn text. Every case returns
 * on its own, so no mode falls through into another, and the share case starts its activity
 * through the static wrapper at the end of the class.
 */
package com.applovin.impl.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.mediation.debugger.ui.a.e;
import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.activity.PerspectiveFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.StartHomeActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener.SettingsActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;
import com.bramerel.editor.features.picphoto.crop.GestureCropImageView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import blur.BlurEraserFragment;

import app.bitmaploader.BitmapLoader2;

import java.io.IOException;
import java.util.Objects;

import photo.ui.HomeScreen;

import photo.ui2.AssetAdapter;
import photo.ui2.CalloutAdapter;
import photo.ui2.PhotoAdapter;
import photo.ui2.TextEditorHolder;

import text.draw.ui.TextDrawFragment;

import photoBeautyPlus.makeup.camera.R;

import app.editor.BackgroundFragment;
import app.editor.CallbackRouter;

import common.CalloutBackgroundAdapter;
import permission.PermissionChecker;

import app.brush.ui.CalloutSelectListener;
import app.brush.ui.StartHomeHolder;
import app.brush.ui.DialogActionListener;

import editor.ui.EffectCallback;

import app.collage.FilterAdapter;

import app.brushcolor.ColorChangeListener;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;

import app.eraser.EditorUtils;

import history.HistoryHolder;
import history.DrawHistory;
import history.HistoryCallback;

/**
 * Both fields are final, so a listener keeps the same handler and target for its whole life.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 19 name a case, and anything else reaches the
     * overlay-dismiss path after the switch.
     */
    public final int a;
    /**
     * Target the handler acts on, typed as Object so one class can serve every mode; each case
     * casts it to its own type.
     */
    public final Object b;


    /**
     * Arguments arrive target first and mode second, the reverse of the field order; for example
     * new b_2(cropActivity, 11) resets the crop rotation on click.
     */
    public b_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void onClick(View v) {
        switch (a) {
            // Modes 0 to 2 only forward the target and the clicked view to static methods in other
            // classes, and do nothing more here.
            case 0:
                a_2.e((a_2) b, v);
                return;
            case 1:
                e.b((e) b, v);
                return;
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) b, v);
                return;
            case 3:
                PerspectiveFragment perspectiveFragment = (PerspectiveFragment) b;
                // The edited bitmap is applied only when storage permission is held; otherwise the
                // fragment stays open and a short toast is shown instead.
                if (PermissionChecker.hasStoragePermission(perspectiveFragment.getActivity())) {
                    ((EditActivity) perspectiveFragment.getActivity())
                            .applyBitmap(perspectiveFragment.perspectiveView.getBitmap());
                    // Popping the back stack after the bitmap has been handed to the activity
                    // closes the perspective screen.
                    perspectiveFragment.getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(perspectiveFragment.getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            case 4:
                BackgroundFragment backgroundFragment = (BackgroundFragment) b;
                // Clearing the selection first means no folder thumbnail stays highlighted,
                // whichever branch follows.
                backgroundFragment.folderAdapter.setSelectedPosition(-1);
                // With one folder or none there is nothing to browse, so the click goes straight
                // to the image picker below. With two or more, the first click fills the
                // thumbnails and later clicks open the picker.
                if (backgroundFragment.folderNames.size() > 1) {
                    if (backgroundFragment.firstLoad) {
                        FragmentActivity activity = backgroundFragment.hostActivity;
                        backgroundFragment.getString(R.string.file_provider_name);
                        // Both picker paths pass request code 835, so they cannot be told apart by
                        // request code.
                        BitmapLoader2.pickImage(activity, 835);
                        return;
                    }
                    // Set before loading, so the next click takes the picker branch instead of
                    // reloading the thumbnails.
                    backgroundFragment.firstLoad = true;
                    if (backgroundFragment.folderNames.size() > 1) {
                        backgroundFragment.galleryButton.setImageResource(R.drawable.ic_gallery);
                    }
                    // Clearing first keeps the list at one entry per folder, even when the load
                    // runs more than once.
                    backgroundFragment.imagePaths.clear();
                    for (int i2 = 0; i2 < backgroundFragment.folderNames.size(); i2++) {
                        String[] assets = new String[0];
                        try {
                            assets = backgroundFragment.getContext().getAssets().list(backgroundFragment.folderNames.get(i2));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Each folder contributes only the first asset in its listing; for example
                        // a folder "bg" listing ["a.png", "b.png"] adds "bg/a.png".
                        backgroundFragment.imagePaths.add(backgroundFragment.folderNames.get(i2) + "/" + assets[0]);
                    }
                    AssetAdapter folderAdapter = backgroundFragment.folderAdapter;
                    // The adapter is given the fragment's own list object, so later changes to
                    // imagePaths appear after the next notify.
                    folderAdapter.items = backgroundFragment.imagePaths;
                    folderAdapter.notifyDataSetChanged();
                    return;
                }
                FragmentActivity hostActivity = backgroundFragment.hostActivity;
                backgroundFragment.getString(R.string.file_provider_name);
                BitmapLoader2.pickImage(hostActivity, 835);
                return;
            case 5:
                CalloutBackgroundAdapter.ViewHolder holder = (CalloutBackgroundAdapter.ViewHolder) this.b;
                // Layout position indexes calloutResIds directly, so the adapter's item order must
                // match that array; position 2 uses calloutResIds[2] for both the background and
                // selectedResId.
                int position = holder.getLayoutPosition();
                CalloutSelectListener listener = (CalloutSelectListener) holder.adapter.listener;
                CalloutFragment fragment = listener.fragment;
                fragment.resizeTextView.setBackground(ContextCompat.getDrawable(fragment.hostActivity,
                        CalloutFragment.calloutResIds[position]));
                // Kept in step with the background drawable just set, so both always name the same
                // resource.
                listener.fragment.selectedResId = CalloutFragment.calloutResIds[position];
                return;
            case 6:
                ((CalloutFragment) this.b).textEdited = true;
                return;
            case 7:
                StartHomeHolder startHomeHolder = (StartHomeHolder) this.b;
                HomeScreen homeScreen = (HomeScreen) startHomeHolder.listener;
                StartHomeActivity mContext = homeScreen.activity;
                // Every page index from 0 to 4 opens screen 101 the same way; any other index,
                // such as 5, does nothing.
                int currentItem = homeScreen.viewPager.getCurrentItem();
                if (currentItem == 0) {
                    homeScreen.openScreen(101, mContext);
                    return;
                }
                if (currentItem == 1) {
                    homeScreen.openScreen(101, mContext);
                    return;
                }
                if (currentItem == 2) {
                    homeScreen.openScreen(101, mContext);
                    return;
                }
                if (currentItem == 3) {
                    homeScreen.openScreen(101, mContext);
                    return;
                }
                if (currentItem == 4) {
                    homeScreen.openScreen(101, mContext);
                    return;
                }
                return;
            case 8:
                FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder) this.b;
                // The clicked position is stored on the adapter first, so both callbacks below
                // read the same value.
                filterViewHolder.adapter.offset = filterViewHolder.getAdapterPosition();
                FilterAdapter adapter = filterViewHolder.adapter;
                // Two listeners are told in order: first the adapter's click listener, then the
                // holder's filter listener.
                adapter.clickListener.onFilterClick(adapter.offset);
                filterViewHolder.listener.onFilterSelected(filterViewHolder.adapter.offset);
                return;
            case 9:
                // Nothing happens unless the fragment has a history callback, and that callback
                // must be a HistoryHolder or the cast throws.
                HistoryCallback onUndoClick = ((BlurEraserFragment) b).onUndoClick;
                if (onUndoClick != null) {
                    HistoryHolder callback = (HistoryHolder) onUndoClick;
                    DrawHistory drawHistory = callback.drawHistory;
                    // Only one of the two histories moves per click, chosen by
                    // secondaryMode. An empty history leaves everything unchanged.
                    if (!drawHistory.secondaryMode) {
                        if (drawHistory.undoStates.size() <= 0) {
                            return;
                        }
                        // The index moves forward by one and is clamped to the last state. With
                        // three states and an index of 2, the increment gives 3, which equals the
                        // size, so the index is set back to 2.
                        int nextIndex = ++drawHistory.undoIndex;
                        if (nextIndex == drawHistory.undoStates.size()) {
                            drawHistory.undoIndex = drawHistory.undoStates.size() - 1;
                        }
                        // Layer 1 replaces the mask bitmap and any other layer replaces the base
                        // bitmap, each built from the state at the clamped index.
                        if (drawHistory.layer == 1) {
                            drawHistory.maskBitmap = Bitmap.createBitmap(drawHistory.undoStates.get(drawHistory.undoIndex));
                        } else {
                            drawHistory.baseBitmap = Bitmap.createBitmap(drawHistory.undoStates.get(drawHistory.undoIndex));
                        }
                    } else {
                        if (drawHistory.secondaryUndoStates.size() <= 0) {
                            return;
                        }
                        // Same forward step and clamp as the primary history, applied to the
                        // secondary index and list.
                        int nextIndex = ++drawHistory.secondaryUndoIndex;
                        if (nextIndex == drawHistory.secondaryUndoStates.size()) {
                            drawHistory.secondaryUndoIndex = drawHistory.secondaryUndoStates.size() - 1;
                        }
                        if (drawHistory.layer == 1) {
                            drawHistory.secondaryMaskBitmap = Bitmap.createBitmap(drawHistory.secondaryUndoStates.get(drawHistory.secondaryUndoIndex));
                        } else {
                            drawHistory.secondaryBaseBitmap = Bitmap.createBitmap(drawHistory.secondaryUndoStates.get(drawHistory.secondaryUndoIndex));
                        }
                    }
                    // Clearing the pending path and point discards any half-drawn stroke state
                    // before the redraw requested next.
                    drawHistory.pendingPath = null;
                    drawHistory.pendingPoint = null;
                    drawHistory.invalidate();
                }
                return;
            case 10:
                ColorAdapter.ListItemViewHolder viewHolder = (ColorAdapter.ListItemViewHolder) this.b;
                // The adapter position is read twice, once as the reported index and once to look
                // up that item's color, so both refer to the same entry.
                viewHolder.adapter.listener.onColorSelected(viewHolder.getAdapterPosition(), viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).color);
                return;
            case 11:
                CropActivity cropActivity = (CropActivity) b;
                GestureCropImageView gestureCropImageView = cropActivity.cropImageView;
                // Rotating by the negative of the current angle brings it back to zero; an angle
                // of 30 degrees becomes rotateBy(-30).
                gestureCropImageView.rotateBy(-gestureCropImageView.getCurrentAngle());
                // Rewrapping after the rotation fits the image back to the crop bounds before the
                // angle label and scale are updated.
                cropActivity.cropImageView.setImageToWrapCropBounds(true);
                // The label is read back from the view rather than set to zero, so it shows
                // whatever angle the rotation left.
                cropActivity.setDegreeText(cropActivity.cropImageView.getCurrentAngle());
                cropActivity.animateScaleToMin();
                return;
            case 12:
                EffectFragment effectFragment = (EffectFragment) b;
                String[] effectNames = EffectFragment.effectNames;
                EditActivity editActivity = (EditActivity) effectFragment.getActivity();
                // A detached fragment has no activity, so the click is ignored.
                if (editActivity != null) {
                    Bitmap bitmap = effectFragment.sourceBitmap;
                    Bitmap maskBitmap = effectFragment.motionBlurView.getBitmap();
                    // An existing fragment tagged blurFragment is reused. A new one, with mode
                    // "effect" in its arguments, is built only when none is found.
                    editActivity.blurFragment = (BlurEraserFragment) editActivity
                            .getSupportFragmentManager().findFragmentByTag("blurFragment");
                    if (editActivity.blurFragment == null) {
                        BlurEraserFragment blurEraserFragment = new BlurEraserFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("mode", "effect");
                        blurEraserFragment.setArguments(arguments);
                        editActivity.blurFragment = blurEraserFragment;
                    }
                    // The result listener and source bitmap are set on every click, for a reused
                    // fragment or a new one, so a callback left from an earlier session is
                    // replaced.
                    editActivity.blurFragment.resultListener = new EffectCallback(editActivity);
                    // A null mask from the blur view leaves whatever mask a reused fragment
                    // already holds.
                    if (maskBitmap != null) {
                        editActivity.blurFragment.maskBitmap = maskBitmap;
                    }
                    editActivity.blurFragment.sourceBitmap = bitmap;
                    // Added under the same tag used in the lookup above, so later clicks find and
                    // reuse this fragment.
                    editActivity.addFragment(editActivity.blurFragment, "blurFragment");
                    return;
                }
                return;
            case 13:
                Activity context = (SettingsActivity) b;
                int defaultValue = SettingsActivity.DEFAULT_VALUE;
                // Fails fast with NullPointerException if no activity was supplied.
                Objects.requireNonNull(context);
                // The shared text is built from the running package name, so it follows whichever
                // application id the build uses.
                String uri = "Link app: https://play.google.com/store/apps/details?id=" +
                        context.getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", uri);
                // A chooser lets the user pick the receiving app each time; it is started through
                // the wrapper at the end of this class.
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(context,
                        Intent.createChooser(intent, "Share:"));
                return;
            case 14:
                BorderFragment borderFragment = (BorderFragment) b;
                Objects.requireNonNull(borderFragment);
                // Mode -2 goes with the inside button: the label switches to Opacity and only the
                // inside button stays selected.
                borderFragment.borderView.setMode(-2);
                borderFragment.tvRadius.setText("Opacity");
                borderFragment.buttonOutside.setSelected(false);
                borderFragment.buttonInside.setSelected(true);
                return;
            case 15:
                CalloutDetailsFragment calloutDetailsFragment = (CalloutDetailsFragment) b;
                int defaultIndex = CalloutDetailsFragment.DEFAULT_INDEX;
                Context context2 = calloutDetailsFragment.getContext();
                ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(context2);
                colorPickerBuilder.dialogBuilder.setTitle("Color Picker");
                // -1 as an ARGB int is opaque white, the color the picker opens on.
                colorPickerBuilder.setInitialColor(-1);
                colorPickerBuilder.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerBuilder.colorPickerView.setDensity(12);
                ColorChangeListener changeListener = ColorChangeListener.INSTANCE;
                colorPickerBuilder.colorPickerView.addOnColorChangedListener(changeListener);
                // The OK button hands the picker's result to a CallbackRouter built with this
                // fragment and mode 9.
                ColorPickerOkListener listener2 = new ColorPickerOkListener(
                        colorPickerBuilder,
                        new CallbackRouter(calloutDetailsFragment, 9));
                AlertDialog.Builder builder = colorPickerBuilder.dialogBuilder;
                builder.setPositiveButton("OK", listener2);
                DialogActionListener listener3 = DialogActionListener.threeInstance;
                builder.setNegativeButton("Cancel", listener3);
                // Nothing is applied until the user presses OK; Cancel uses a shared listener
                // instance.
                colorPickerBuilder.build().show();
                return;
            case 16:
                CalloutAdapter.CalloutViewHolder holder2 = (CalloutAdapter.CalloutViewHolder) this
                        .b;
                // Only the layout position is passed; the listener receives no item data.
                holder2.adapter.listener.onCalloutSelected(holder2.getLayoutPosition());
                return;
            case 17:
                PhotoAdapter.PhotoViewHolder holder3 = (PhotoAdapter.PhotoViewHolder) this.b;
                PhotoAdapter photoAdapter = holder3.adapter;
                photoAdapter.listener.onItemSelected(
                        photoAdapter.paths.get(holder3.getAdapterPosition()));
                return;
            case 18:
                TextEditorHolder textEditorHolder = (TextEditorHolder) this.b;
                // Switches the editor into color mode: the flag, the selected icon and the visible
                // panel change together.
                textEditorHolder.colorMode = true;
                textEditorHolder.colorButton.setImageResource(R.drawable.ic_color_sel);
                textEditorHolder.colorPanel.setVisibility(View.VISIBLE);
                // Only checks that a listener is set, throwing NullPointerException if not;
                // nothing is called on it.
                Objects.requireNonNull(textEditorHolder.listener);
                return;
            case 19:
                TextDrawFragment fragment2 = (TextDrawFragment) b;
                // API 21 and up read the stroked input and older versions read the plain input.
                // The same split is made again below when the text is copied into the draw view.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (fragment2.strokedInput.getText().toString().isEmpty()) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getContext().getResources().getString(R.string.emty_toast),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (fragment2.plainInput.getText().toString().isEmpty()) {
                    Toast.makeText(fragment2.getContext(),
                            fragment2.getContext().getResources().getString(R.string.emty_toast),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text is applied only if a fragment tagged drawImageFragment is present; if it is
                // absent, the click returns and the text fragment stays open.
                DrawImageFragment drawImageFragment = (DrawImageFragment) fragment2.getActivity().getSupportFragmentManager()
                        .findFragmentByTag("drawImageFragment");
                if (drawImageFragment != null) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        String text = fragment2.strokedInput.getText().toString();
                        // getTextSize returns pixels as a float and the cast truncates, so 42.7
                        // becomes 42.
                        int size = (int) fragment2.strokedInput.getTextSize();
                        int colorText = fragment2.strokedInput.getColorText();
                        int colorStroke = fragment2.strokedInput.getStrokeColor();
                        float widthStroke = fragment2.strokedInput.getStrokeWidth();
                        Typeface fontType = fragment2.strokedInput.getTypeface();
                        // Resetting the path first and turning off eraser and shape modes leaves
                        // text as the draw view's only active mode.
                        drawImageFragment.drawView.path.reset();
                        drawImageFragment.drawView.setFont(fontType);
                        drawImageFragment.drawView.setTextDraw(text);
                        drawImageFragment.drawView.setSizeText(size);
                        drawImageFragment.drawView.setColorBgText(colorText);
                        drawImageFragment.drawView.setColorStrokeText(colorStroke);
                        drawImageFragment.drawView.setTexting(true);
                        drawImageFragment.drawView.setWidthStroke(widthStroke);
                        drawImageFragment.drawView.setErasering(false);
                        drawImageFragment.drawView.setIsShape(false);
                    } else {
                        // The older path has no stroke settings, so only the font, text, size and
                        // fill color are copied.
                        String plainText = fragment2.plainInput.getText().toString();
                        int textSize = (int) fragment2.plainInput.getTextSize();
                        int textColor = fragment2.plainInput.getCurrentTextColor();
                        Typeface typeface = fragment2.plainInput.getTypeface();
                        drawImageFragment.drawView.path.reset();
                        drawImageFragment.drawView.setFont(typeface);
                        drawImageFragment.drawView.setTextDraw(plainText);
                        drawImageFragment.drawView.setSizeText(textSize);
                        drawImageFragment.drawView.setColorBgText(textColor);
                        drawImageFragment.drawView.setTexting(true);
                        drawImageFragment.drawView.setErasering(false);
                        drawImageFragment.drawView.setIsShape(false);
                    }
                    ((EditActivity) fragment2.getActivity()).removeFragment(fragment2);
                    EditorUtils.closeInput(fragment2.getActivity());
                    return;
                }
                return;
        }
        // Any mode outside 0 to 19 ends up here, since every case returns; the target must then be
        // an OverlayFragment.
        OverlayFragment overlayFragment = (OverlayFragment) b;
        int bottomOffset = OverlayFragment.BOTTOM_OFFSET;
        overlayFragment.dismissSelf();
    }

    /**
     * Used by the share case: it logs the call, returns without doing anything for a null intent,
     * and runs the brand-safety ad-click check before starting the activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The check receives the intent and a fixed package prefix, and runs before startActivity,
        // so it sees every intent that this wrapper launches.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }
}
