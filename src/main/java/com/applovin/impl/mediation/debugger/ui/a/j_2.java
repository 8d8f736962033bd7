/*
 * Dispatches clicks for many unrelated screens through one listener type. The constructor fixes an
 * integer kind and a target object, and each click casts the target to the type that kind expects
 * and runs that screen's action. Kinds 0 to 16 each have their own branch, and any other value
 * falls to the overlay-save branch. The actions update list selection, toggle the keyboard, redo
 * an edit, show preview, color picker and web view dialogs, show an ad, or start the share screen
 * through the static wrapper at the end. The two final fields are the only state, so each branch
 * reads live data from its target.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.a.a.b.a.d_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.StartHomeActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener.SettingsActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.BrushFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.TiltShiftFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.TouchImageView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.safedk.android.utils.Logger;

import app.ads.AdHelper;
import app.bitmaploader.BitmapLoader2;
import app.bordercolor.BorderCancelListener;
import app.bordercolor.BorderColorListener;
import app.bordercolor.BorderOkListener;
import app.brush.ui.DialogActionListener;
import app.brushcolor.BrushColorListener;
import app.brushcolor.ColorChangeListener;
import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;
import menu.MenuAdapter;
import common.NetworkUtils;
import permission.PermissionChecker;
import app.editor.BackgroundAdapter;
import app.editor.BackgroundFragment;
import app.editor.CallbackRouter;
import app.gallery.AlbumListFragment;
import widget.TiltShiftView;
import tint.IconTint;

import photo.ui.HomeScreen;
import photo.ui.ThumbnailAdapter;

import photoBeautyPlus.makeup.camera.R;

import editor.ui.TextLibFragment;

/**
 * Click listener that dispatches to one of several handlers, chosen by the kind index.
 */
public final class j_2 implements View.OnClickListener {

    // Selects which handler runs on click.
    public final int a;
    // The object the selected handler works on.
    public final Object b;

    /**
     * Both fields are final, so one instance always runs the same branch on the same target; the
     * caller must pair each kind with a target of the matching type, or the cast in onClick throws
     * ClassCastException on the first click.
     */
    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Picks the branch by kind on every click. The arrow cases do not fall through, so exactly one
     * branch runs per click.
     */
    public void onClick(View view) {
        switch (a) {
            case 0 -> {
                e handler = (e) b;
                // Hands the target and the clicked view to the static helper on its type; nothing
                // else happens here.
                e.a(handler, view);
            }
            case 1 -> {
                MaxNativeAd nativeAd = (MaxNativeAd) b;
                MaxNativeAdView.b(nativeAd, view);
            }
            case 2 -> {
                BackgroundFragment fragment = (BackgroundFragment) b;
                fragment.returnToEditor();
            }
            case 3 -> {
                BackgroundAdapter.BackgroundViewHolder holder = (BackgroundAdapter.BackgroundViewHolder) b;
                // Uses the layout position, meaning where the row is drawn now, and reports it to
                // the adapter's item listener.
                holder.adapter.listener.onItemClick(holder.getLayoutPosition());
            }
            case 4 -> {
                MenuAdapter.PhotoItemHolder holder = (MenuAdapter.PhotoItemHolder) b;
                // Selection is stored before the listener check, so it changes even when no
                // listener is set. In that case no rows are refreshed.
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                MenuAdapter adapter = holder.adapter;
                MenuAdapter.MenuSelectListener menuSelectListener = adapter.menuSelectListener;
                if (menuSelectListener != null) {
                    menuSelectListener.onMenuItemSelected(adapter.selectedPosition);
                    MenuAdapter current = holder.adapter;
                    int selected = current.selectedPosition;
                    int previous = current.previousPosition;
                    // Redraws the old row, then the new one, and records the new one as previous.
                    // For example, previous 2 and a click on row 5 refreshes 2, sets previous to 5
                    // and refreshes 5. A negative position, such as RecyclerView's NO_POSITION of
                    // -1, is skipped.
                    if (previous >= 0) {
                        current.notifyItemChanged(previous);
                    }
                    if (selected >= 0) {
                        current.previousPosition = selected;
                        current.notifyItemChanged(selected);
                    }
                }
            }
            case 5 -> {
                CalloutFragment fragment = (CalloutFragment) b;
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The textEdited flag tracks whether the keyboard was last shown. Each tap flips
                // it, hiding the soft input or focusing the text field and showing it.
                if (fragment.textEdited) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    fragment.textEdited = false;
                } else {
                    fragment.inputText.requestFocus();
                    fragment.textEdited = true;
                    inputMethodManager.showSoftInput(fragment.inputText, 0);
                }
            }
            case 6 -> {
                EditActivity editActivity = (EditActivity) b;
                int size = editActivity.historyBitmaps.size();
                // Redo runs only while the history list is shorter than the redo list. It appends
                // the redo entry at the history's current size. For example, a history of 2 and a
                // redo list of 4 appends redoBitmaps[2], giving a history of 3. Views and both
                // button states are refreshed afterwards.
                if (size != editActivity.redoBitmaps.size()) {
                    editActivity.historyBitmaps.add(editActivity.redoBitmaps.get(size));
                    editActivity.reloadLastBitmap();
                    editActivity.loadCropView();
                    editActivity.updateUndoVisibility();
                    editActivity.updateRedoVisibility();
                }
            }
            case 7 -> {
                TextLibFragment fragment = (TextLibFragment) b;
                // The cancel callback runs before the keyboard is hidden, and the hide call uses
                // the text input's window token.
                fragment.onTextConfirmedListener.onCancel();
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(fragment.textInput.getWindowToken(), 0);
            }
            case 8 -> {
                ShareActivity shareActivity = (ShareActivity) b;
                Context context = shareActivity.rootView.getContext();
                View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_view_image_previewer, null);
                TouchImageView imvPreviewer = dialog.findViewById(R.id.imvPreviewer);
                ImageView imvClose = dialog.findViewById(R.id.imvClose);
                Bitmap bitmap = BitmapLoader2.loadBitmap(shareActivity, shareActivity.imagePath, 0.0F, 1400);
                // If loading fails, the previewer stays empty, but the dialog still opens.
                if (bitmap != null) imvPreviewer.setImageBitmap(bitmap);
                Dialog previewDialog = new Dialog(context, R.style.ImagePreviewerTheme);
                previewDialog.setContentView(dialog);
                previewDialog.show();
                imvClose.setOnClickListener(new d_2(previewDialog, 7));
                // Keeps the close button drawn above the zoomable previewer so it stays tappable.
                imvClose.bringToFront();
            }
            case 9 -> {
                CutEraserFragment fragment = (CutEraserFragment) b;
                // Clears every mode button first, so zoom ends up as the only selected mode. The
                // eraser listener's redraw is then turned off.
                fragment.resetModeButtons();
                fragment.zoomButton.setSelected(true);
                IconTint.applySelectedTint(fragment.getActivity(), fragment.zoomImage);
                fragment.zoomText.setSelected(true);
                fragment.eraserListener.setRedrawEnabled(false);
            }
            case 10 -> {
                SettingsActivity settingsActivity = (SettingsActivity) b;
                // The policy page needs a connection. Without one, only a short toast appears.
                if (NetworkUtils.isNetworkAvailable(settingsActivity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
                    View view1 = settingsActivity.getLayoutInflater().inflate(R.layout.policy_view, null, false);
                    WebView webView = (WebView) view1.findViewById(R.id.webview);
                    // Enables JavaScript for the loaded page. The Agree button has no listener, so
                    // tapping it just closes the dialog.
                    webView.getSettings().setJavaScriptEnabled(true);
                    AppLovinNetworkBridge.webviewLoadUrl(webView, "https://policy.example/privacy.html");
                    builder.setView(view1);
                    builder.setNegativeButton("Agree", null);
                    builder.show();
                } else {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }
            case 11 -> {
                BrushFragment fragment = (BrushFragment) b;
                Context context = fragment.getContext();
                // Builds a flower-wheel color picker starting at white with density 12. The change
                // listener is a shared singleton, and the chosen color reaches the fragment only
                // when OK is pressed, through ColorPickerOkListener and BrushColorListener.
                ColorPickerBuilder set = new ColorPickerBuilder(context);
                set.dialogBuilder.setTitle("Color Picker");
                set.setInitialColor(Color.WHITE);
                set.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                set.colorPickerView.setDensity(12);
                set.colorPickerView.addOnColorChangedListener(ColorChangeListener.INSTANCE);
                BrushColorListener colorListener = new BrushColorListener(fragment);
                set.dialogBuilder.setPositiveButton("OK", new ColorPickerOkListener(set, colorListener));
                set.dialogBuilder.setNegativeButton("Cancel", DialogActionListener.twoInstance);
                set.build().show();
            }
            case 12 -> {
                BorderFragment fragment = (BorderFragment) b;
                FragmentActivity activity = fragment.getActivity();
                // Unlike the brush picker, this one starts at red and reports every wheel change
                // to the fragment at once. OK and Cancel each get their own fragment listener.
                ColorPickerBuilder builder = new ColorPickerBuilder(activity);
                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(Color.RED);
                builder.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.addOnColorChangedListener(new BorderColorListener(fragment));
                BorderOkListener okListener = new BorderOkListener(fragment);
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, okListener));
                builder.dialogBuilder.setNegativeButton("cancel", new BorderCancelListener(fragment));
                builder.build().show();
            }
            case 13 -> {
                AlbumActivity albumActivity = (AlbumActivity) b;
                // Closes the album screen and returns to whatever started it.
                albumActivity.finish();
            }
            case 14 -> {
                ThumbnailAdapter.ThumbnailHolder holder = (ThumbnailAdapter.ThumbnailHolder) b;
                ThumbnailAdapter.Listener itemListener = holder.adapter.itemListener;
                // Nothing happens without an item listener. The listener must be an
                // AlbumListFragment.AlbumClickListener, or the cast fails.
                if (itemListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    AlbumListFragment fragment = ((AlbumListFragment.AlbumClickListener) itemListener).albumFragment;
                    // The path always comes from the first album, indexed by the tapped row. A row
                    // past that album's photo count throws IndexOutOfBoundsException.
                    String path = fragment.albums.get(0).photoPaths.get(adapterPosition);
                    Intent intent = new Intent(fragment.activity, ShareActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("KEY_CHOOSE", path);
                    // The value 1 under fromAct tells the share screen where it was opened from,
                    // and KEY_CHOOSE carries the image path.
                    extras.putInt("fromAct", 1);
                    intent.putExtras(extras);
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, intent);
                }
            }
            case 15 -> {
                HomeScreen homeScreen = (HomeScreen) b;
                StartHomeActivity activity = homeScreen.activity;
                // Shows an ad for the home activity. The router built with kind 2 receives the ad
                // callbacks, and both flags are passed as false.
                AdHelper.showAd(activity, new CallbackRouter(activity, 2), false, false);
            }
            case 16 -> {
                TiltShiftFragment fragment = (TiltShiftFragment) b;
                TiltShiftView view1 = fragment.tiltView;
                // Builds bitmaps from the current foreground and background, then stores them in
                // swapped roles.
                Bitmap bitmap = Bitmap.createBitmap(view1.foregroundBitmap);
                Bitmap bitmap1 = Bitmap.createBitmap(view1.backgroundBitmap);
                view1.backgroundBitmap = bitmap;
                view1.foregroundBitmap = bitmap1;
                // XOR with true flips the flag, so false becomes true and back on the next tap.
                // Invalidate then redraws the view with the new order.
                view1.swapped ^= true;
                view1.invalidate();
            }
            default -> {
                // Any kind above 16, or below 0, lands here, so the target must be an
                // OverlayFragment.
                OverlayFragment fragment = (OverlayFragment) b;
                // Only with storage permission is the overlay's background bitmap handed to the
                // host, which must be an EditActivity. The fragment then dismisses itself. Without
                // permission, only a toast appears.
                if (PermissionChecker.hasStoragePermission(fragment.getActivity())) {
                    ((EditActivity) fragment.getActivity()).applyBitmap(fragment.overlayView.getBgBitmap());
                    fragment.dismissSelf();
                } else {
                    Toast.makeText(fragment.getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Reports the intent for ad-click detection, then starts it from the fragment.
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        // Logs the call before the null check, so a null intent is still logged but nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is reported for ad-click detection before the fragment starts it, so
        // detection sees each started intent.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        fragment.startActivity(intent);
    }
}
