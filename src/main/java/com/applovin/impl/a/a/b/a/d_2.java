/*
 * Routes click events from many screens through one listener class: each instance pairs a target
 * object with an integer action code, and onClick switches on that code, casts the stored target
 * to the type that code expects and runs the matching behaviour. The actions include saving a
 * background merged with its stickers, undo in two drawing tools, passing list or menu taps to
 * adapter listeners, opening a colour picker dialog, showing a confirmation dialog and closing
 * screens. The target and code are fixed at construction, so the caller must pass an object whose
 * type matches the code, or the cast in onClick throws ClassCastException.
 */
package com.applovin.impl.a.a.b.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.brush.ui.DialogActionListener;
import app.collage.BottomMenuAdapter;
import app.editor.BackgroundFragment;
import app.editor.CallbackRouter;
import app.editor.FrameAdapter;
import app.effect.CropRatioSelectListener;

import blur.BlurEraserFragment;

import cloning.CloneView;

import color.ColorListAdapter;

import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener.SettingsActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.UndoTask;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;

import features.AdsFeature;

import app.gallery.AdapterHolders;

import app.text.listeners.AlertDialogHelper;

import history.DrawHistory;
import history.HistoryCallback;
import history.HistoryHolder;

import permission.PermissionChecker;

import photo.ui2.AssetAdapter;
import photo.ui2.TextEditorHolder;

import photoBeautyPlus.makeup.camera.R;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;


import sticker.StickerView2;

import java.util.List;
import java.util.Objects;

/**
 * Both fields are final, so an instance never changes after construction and can serve repeated
 * clicks on the same view.
 */
public final class d_2 implements View.OnClickListener {
    /**
     * Action code that picks the switch branch in onClick; codes 0 to 15 have their own branches,
     * and any other value falls to the default adapter-item branch.
     */
    public final int a;
    /**
     * Object the chosen branch acts on; its runtime type must match the action code, e.g. code 9
     * needs a BlurEraserFragment.
     */
    public final Object b_4;

    /**
     * Arguments come target first, then code, the reverse of the field order.
     */
    public d_2(Object target, int action) {
        this.a = action;
        this.b_4 = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.a;
        // Loop counter used only by the sticker-merge branch (code 2), which walks the container's
        // children from index 0.
        int i2 = 0;
        switch (i) {
            case 0:
                c_2.a((c_2) this.b_4, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.b_4, view);
                return;
            case 2:
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.b_4;
                int i3 = BackgroundFragment.defaultIndex;
                // Saving goes ahead only with storage permission; otherwise a short toast is shown
                // and the fragment stays open.
                boolean hasPermission = PermissionChecker.hasStoragePermission(backgroundFragment.getActivity());
                String str = "Don't save image!!!";
                if (hasPermission) {
                    // Merge the background and every sticker into one bitmap at source resolution.
                    Bitmap createBitmap = Bitmap.createBitmap(backgroundFragment.stickerView.getSrcBitmap().getWidth(), backgroundFragment.stickerView.getSrcBitmap().getHeight(), backgroundFragment.sourceBitmap.getConfig());
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawBitmap(backgroundFragment.stickerView.getSrcBitmap(), 0.0f, 0.0f, null);
                    // The background view's matrix is read as a 3x3 row-major array: indices 2 and
                    // 5 are the X and Y translation, and indices 0 and 4 are the X and Y scale;
                    // the skew entries 1 and 3 are not used.
                    float[] fArr = new float[9];
                    backgroundFragment.stickerView.getCanvasMatrix().getValues(fArr);
                    float f = fArr[2];
                    float f2 = fArr[5];
                    float f3 = fArr[0];
                    float f4 = fArr[4];
                    // Only StickerView2 children are drawn, and other child views are skipped;
                    // children are painted in index order, so later ones end up on top.
                    while (i2 < backgroundFragment.stickerContainer.getChildCount()) {
                        View childAt = backgroundFragment.stickerContainer.getChildAt(i2);
                        if (childAt instanceof StickerView2) {
                            StickerView2 stickerView2 = (StickerView2) childAt;
                            Matrix canvasMatrix = stickerView2.getCanvasMatrix();
                            // Converts each sticker's screen-space matrix into source-bitmap
                            // coordinates by undoing the background's translation and then its
                            // scale; e.g. with background scale 0.5 and offset 100, a sticker at
                            // screen x 150 lands at (150 - 100) / 0.5 = 100 in the bitmap.
                            canvasMatrix.postTranslate(-f, -f2);
                            canvasMatrix.postScale(1.0f / f3, 1.0f / f4);
                            canvas.setMatrix(canvasMatrix);
                            canvas.drawBitmap(stickerView2.getSavedStickerBitmap(), 0.0f, 0.0f, null);
                        }
                        i2++;
                    }
                    ((EditActivity) backgroundFragment.getActivity()).applyBitmap(createBitmap);
                    backgroundFragment.returnToEditor();
                } else {
                    Toast.makeText(backgroundFragment.getActivity(), str, Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                FrameAdapter.FrameViewHolder frameViewHolder = (FrameAdapter.FrameViewHolder) this.b_4;
                // The position is read at click time, so it reflects any moves made since the
                // holder was bound.
                frameViewHolder.outer.listener.onItemSelected(frameViewHolder.getAdapterPosition());
                return;
            case 4:
                // Undo: drop the latest state and redraw from the previous one.
                CloneView cloneView = ((CloneImageActivity) this.b_4).cloneView;
                // Undo needs at least two entries: the newest is removed and the earlier ones
                // stay, so the first state is never popped and a list of zero or one entries
                // leaves the view untouched.
                if (!cloneView.historyBitmaps.isEmpty() && cloneView.historyBitmaps.size() != 1) {
                    List<Bitmap> list = cloneView.historyBitmaps;
                    list.remove(list.size() - 1);
                    // Only mode -3 clears the canvas and repaints it from a history entry fetched
                    // through AdsFeature.getFromEnd; other modes only invalidate and rebuild the
                    // output.
                    if (cloneView.mode == -3) {
                        cloneView.clearCanvas();
                        cloneView.canvas.drawBitmap((Bitmap) AdsFeature.getFromEnd(cloneView.historyBitmaps, 1), 0.0f, 0.0f, null);
                        cloneView.refreshResult();
                    }
                    cloneView.invalidate();
                    cloneView.updateOutput();
                    // currentBitmap is created from outputBitmap after updateOutput has run, so it
                    // follows the state left by the undo.
                    cloneView.currentBitmap = Bitmap.createBitmap(cloneView.outputBitmap);
                    return;
                }
                return;
            case 5:
                EditActivity editActivity = (EditActivity) this.b_4;
                int i4 = EditActivity.adBannerHeight;
                editActivity.confirmDiscardChanges();
                return;
            case 6:
                BottomMenuAdapter.MenuViewHolder menuViewHolder = (BottomMenuAdapter.MenuViewHolder) this.b_4;
                // The tapped position is stored in defaultIndex first, because the listener call
                // and the selection checks below all read it from there.
                menuViewHolder.outer.defaultIndex = menuViewHolder.getAdapterPosition();
                // Throws NullPointerException when the holder has no outer adapter, before the
                // listener is looked up.
                Objects.requireNonNull(menuViewHolder.outer);
                BottomMenuAdapter bottomMenuAdapter = menuViewHolder.outer;
                BottomMenuAdapter.OnMenuItemClickListener onMenuItemClickListener = bottomMenuAdapter.listener;
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItemSelected(bottomMenuAdapter.defaultIndex);
                }
                BottomMenuAdapter bottomMenuAdapter2 = menuViewHolder.outer;
                // Tapping the already-selected item clears the selection, so a second tap toggles
                // it off; otherwise the editMain menu highlights only the item whose label equals
                // the tools string resource, and every other menu highlights whatever was tapped.
                if (bottomMenuAdapter2.defaultIndex == bottomMenuAdapter2.selectedPosition) {
                    bottomMenuAdapter2.clearSelection();
                } else if (bottomMenuAdapter2.menuName.equals("editMain")) {
                    BottomMenuAdapter bottomMenuAdapter3 = menuViewHolder.outer;
                    if (bottomMenuAdapter3.items.get(bottomMenuAdapter3.defaultIndex).label.equals(menuViewHolder.outer.context.getResources().getString(R.string.tools))) {
                        BottomMenuAdapter bottomMenuAdapter4 = menuViewHolder.outer;
                        bottomMenuAdapter4.setSelectedPosition(bottomMenuAdapter4.defaultIndex);
                    }
                } else {
                    BottomMenuAdapter bottomMenuAdapter5 = menuViewHolder.outer;
                    bottomMenuAdapter5.setSelectedPosition(bottomMenuAdapter5.defaultIndex);
                }
                return;
            case 7:
                Dialog dialog = (Dialog) this.b_4;
                int i5 = ShareActivity.DEFAULT_VALUE;
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialog.cancel();
                return;
            case 8:
                ColorListAdapter.ColorPickerHolder colorPickerHolder = (ColorListAdapter.ColorPickerHolder) this.b_4;
                Context context = colorPickerHolder.outer.context;
                ColorPickerBuilder pickerBuilder = new ColorPickerBuilder(context);
                pickerBuilder.dialogBuilder.setTitle("Color Picker");
                // -1 is the int form of opaque white, 0xFFFFFFFF in ARGB.
                pickerBuilder.setInitialColor(-1);
                pickerBuilder.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                pickerBuilder.colorPickerView.setDensity(12);
                // The OK listener is built from both the picker builder and a CallbackRouter
                // holding this holder with code 5; Cancel uses a single shared listener instance.
                CallbackRouter router = new CallbackRouter(colorPickerHolder, 5);
                AlertDialog.Builder dialogBuilder = pickerBuilder.dialogBuilder;
                ColorPickerOkListener okListener = new ColorPickerOkListener(pickerBuilder, router);
                dialogBuilder.setPositiveButton("OK", okListener);
                DialogActionListener cancelListener = DialogActionListener.oneInstance;
                dialogBuilder.setNegativeButton("Cancel", cancelListener);
                // Both buttons must be set on dialogBuilder before build(), because the dialog is
                // created and shown at that point.
                pickerBuilder.build().show();
                return;
            case 9:
                BlurEraserFragment blurEraserFragment = (BlurEraserFragment) this.b_4;
                // With no undo callback set, the click does nothing.
                HistoryCallback callback = blurEraserFragment.onUndoClick;
                if (callback != null) {
                    // Step back one entry in whichever undo history is active.
                    HistoryHolder historyHolder = (HistoryHolder) callback;
                    DrawHistory drawHistory = historyHolder.drawHistory;
                    // secondaryMode picks which list, index and bitmap pair is stepped; an empty
                    // list ends the click without clearing pending input or redrawing.
                    if (!drawHistory.secondaryMode) {
                        if (drawHistory.undoStates.size() > 0) {
                            DrawHistory drawHistory2 = historyHolder.drawHistory;
                            // The index is decremented and then clamped at 0, so repeated undo at
                            // the first state reloads entry 0; e.g. index 2 becomes 1, and index 0
                            // becomes -1 and then 0.
                            drawHistory2.undoIndex--;
                            if (drawHistory2.undoIndex < 0) {
                                drawHistory2.undoIndex = 0;
                            }
                            // Layer 1 restores into the mask bitmap and any other layer into the
                            // base bitmap, each through a new bitmap created from the stored
                            // state.
                            if (drawHistory2.layer == 1) {
                                drawHistory2.maskBitmap = Bitmap.createBitmap(drawHistory2.undoStates.get(drawHistory2.undoIndex));
                            } else {
                                drawHistory2.baseBitmap = Bitmap.createBitmap(drawHistory2.undoStates.get(drawHistory2.undoIndex));
                            }
                        } else {
                            return;
                        }
                    } else if (drawHistory.secondaryUndoStates.size() <= 0) {
                        return;
                    } else {
                        DrawHistory drawHistory3 = historyHolder.drawHistory;
                        drawHistory3.secondaryUndoIndex--;
                        if (drawHistory3.secondaryUndoIndex < 0) {
                            drawHistory3.secondaryUndoIndex = 0;
                        }
                        if (drawHistory3.layer == 1) {
                            drawHistory3.secondaryMaskBitmap = Bitmap.createBitmap(drawHistory3.secondaryUndoStates.get(drawHistory3.secondaryUndoIndex));
                        } else {
                            drawHistory3.secondaryBaseBitmap = Bitmap.createBitmap(drawHistory3.secondaryUndoStates.get(drawHistory3.secondaryUndoIndex));
                        }
                    }
                    DrawHistory drawHistory4 = historyHolder.drawHistory;
                    // Any pending path and point are cleared before invalidate asks for a redraw
                    // of the restored state.
                    drawHistory4.pendingPath = null;
                    drawHistory4.pendingPoint = null;
                    drawHistory4.invalidate();
                    return;
                }
                return;
            case 10:
                ColorAdapter.ListItemViewHolder listItemViewHolder = (ColorAdapter.ListItemViewHolder) this.b_4;
                // Passes both the position and that item's color, each read at click time; the
                // list lookup throws when the holder has no position, because getAdapterPosition
                // then returns -1.
                listItemViewHolder.adapter.listener.onColorSelected(listItemViewHolder.getAdapterPosition(), listItemViewHolder.adapter.items.get(listItemViewHolder.getAdapterPosition()).color);
                return;
            case 11:
                SettingsActivity settingsActivity = (SettingsActivity) this.b_4;
                int i6 = SettingsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(settingsActivity);
                // The confirm dialog gets a new callback instance built from the activity with
                // code 3, along with two true flags.
                AlertDialogHelper.showConfirmDialog(settingsActivity, "Would you like to try more apps?", "This action will take you to the google play store", "Ok", true, true, new com.applovin.impl.mediation.debugger.c_2(settingsActivity, 3));
                return;
            case 12:
                StretchActivity stretchActivity = (StretchActivity) this.b_4;
                // The undo is not run here: lazyFlush receives true and an UndoTask bound to the
                // activity.
                stretchActivity.glSurfaceView.lazyFlush(true, new UndoTask(stretchActivity));
                return;
            case 13:
                AssetAdapter.AssetViewHolder assetViewHolder = (AssetAdapter.AssetViewHolder) this.b_4;
                // Uses the layout position, while the other holder branches use the adapter
                // position.
                assetViewHolder.outer.listener.onFontSelected(assetViewHolder.getLayoutPosition());
                return;
            case 14:
                AlbumActivity galleryActivity = (AlbumActivity) this.b_4;
                int i7 = AlbumActivity.initialValue;
                galleryActivity.finish();
                return;
            case 15:
                TextEditorHolder textEditorHolder = (TextEditorHolder) this.b_4;
                // Switches the text editor to erase: the redraw icon is dimmed to alpha 127 of
                // 255, the erase icon is shown selected at full alpha, and the colour panel is
                // hidden but keeps its layout space (INVISIBLE, not GONE).
                textEditorHolder.redrawButton.setImageResource(R.drawable.ic_redraw);
                textEditorHolder.redrawButton.setAlpha(127);
                textEditorHolder.eraseButton.setImageResource(R.drawable.ic_erase_sel);
                textEditorHolder.eraseButton.setAlpha(255);
                textEditorHolder.colorButton.setImageResource(R.drawable.ic_color_slimbody);
                // currentBrush now refers to the eraseMode object itself.
                textEditorHolder.currentBrush = textEditorHolder.eraseMode;
                textEditorHolder.colorPanel.setVisibility(View.INVISIBLE);
                Objects.requireNonNull(textEditorHolder.callback);
                return;
            default:
                // Any code not listed above lands here, so the target must be a ClickableHolder
                // whose owner listener is a CropRatioSelectListener, or one of the casts throws.
                AdapterHolders.ClickableHolder clickableHolder = (AdapterHolders.ClickableHolder) this.b_4;
                AdapterHolders.HolderOwner holderOwner = clickableHolder.outer.listener;
                int adapterPosition = clickableHolder.getAdapterPosition();
                ((CropRatioSelectListener) holderOwner).onItemSelected(adapterPosition);
                return;
        }
    }
}
