/*
 * Cuts the part of sourceBitmap inside clipPath, splits that crop into a grid of tiles, and hands
 * the tiles, grid sizes and bitmap copies to a DispersionView placed in the layout's container.
 * sourceBitmap, clipPath, matrix and editListener are read from public fields, so they must be set
 * before the view is created. One seek bar serves five parameters. mode (1 stretch, 2 size, 3
 * direction, 4 fade, 5 blur) decides which parameter it edits, which button is highlighted and
 * which branch the seek listener takes. Apply draws the view into a new full-size bitmap for
 * editListener; cancel notifies the free-crop fragment and the listener.
 */
package app.collage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenu;
import androidx.fragment.app.Fragment;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.FreeCropFragment;

import java.util.ArrayList;

import data.DispersionIcons;
import dispersion.DispersionView;
import photoBeautyPlus.makeup.camera.R;

public class DispersionFragment extends Fragment implements View.OnClickListener {
    public Activity activity;
    public ImageButton applyButton;
    public Button blurButton;
    public LinearLayout container;
    public Bitmap croppedBitmap;
    public DispersionView editorView;
    public Button fadeButton;
    public Button selectedButton;
    public LinearLayout supportFooter;
    public Button directionButton;
    public LinearLayout footer;
    public Button sizeButton;
    public Button stretchButton;
    public TextView functionLabel;
    public TextView countText;
    public SeekBar seekBar;
    public Bitmap sourceBitmap;

    public Matrix matrix;
    public Path clipPath;
    public EditListener editListener;
    public ArrayList<Bitmap> tiles;
    public View rootView;
    public LinearLayout.LayoutParams layoutParams;

    /**
     * Active parameter: 1 stretch, 2 size, 3 direction, 4 fade, 5 blur. mode - 1 is also the index
     * into buttons, buttonIds, normalIcons and selectedIcons, whose entries follow that same
     * order.
     */
    public int mode = 1;

    /**
     * Last value applied for each parameter; a button click restores the matching one to the seek
     * bar. Direction runs from 0 to 360 and the others from 0 to 100, matching the maximums set in
     * onClick.
     */
    public int translateValue = 10;
    public int directionValue = 0;
    public int sizeValue = 10;
    public int fadeValue = 100;
    public int blurValue = 100;
    /**
     * The loop in bindViews walks buttons.length entries of buttonIds and normalIcons, so both
     * must hold at least five entries, in mode order.
     */
    public Button buttons[] = new Button[5];
    public int[] buttonIds = {
            R.id.btnStretch,
            R.id.btnSize,
            R.id.btnDirection,
            R.id.btnFade,
            R.id.btnBlur
    };
    public int[] normalIcons = DispersionIcons.normal;
    public int[] selectedIcons = DispersionIcons.selected;

    public interface EditListener {
        void onApply(Bitmap bitmap);
        void onCancel();
    }

    /**
     * Time of the last throttled apply during a drag, as returned by System.currentTimeMillis.
     */
    public long lastSeekTime = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read later by onCreateView and bindViews, which both run after attach.
        this.activity = getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        setHasOptionsMenu(true);
        this.rootView = layoutInflater.inflate(R.layout.fragment_dispersion, viewGroup, false);

        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.activity.getWindowManager().getDefaultDisplay().getHeight();

        float top_footer_height = getResources().getDimension(R.dimen.height_toolbar);

        if (tiles == null) {
            tiles = new ArrayList<>();
        }

        // Must run before the crop below, because it resolves the container, seek bar and footers
        // that the end of this method shows and fills.
        bindViews(rootView);

        // Creates a bitmap and a canvas to recreate the frame
        Bitmap trimFrame = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                sourceBitmap.getConfig());
        Canvas canvas = new Canvas(trimFrame);

        // Paint object
        Paint paint = new Paint();
        // Draws the clip path
        canvas.drawPath(clipPath, paint);
        // Creates a SRC_IN rule for the image
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Applies the source image on the canvas to generate the final frame
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        int frameHeight = trimFrame.getHeight();

        // Creates a region using photo width and height
        Region r = new Region();
        // Setting the path against a region the size of the bitmap clips it to the bitmap, so the
        // bounds below always lie inside trimFrame. If the path covers no pixel of the bitmap, the
        // bounds are empty and createBitmap throws because the width is zero.
        Region clip = new Region(0, 0, trimFrame.getWidth(), trimFrame.getHeight());
        r.setPath(clipPath, clip);

        // Crops the frame to the bounds of the path
        Rect trimmedArea = r.getBounds();
        // Because of SRC_IN, pixels outside the path stay transparent in this crop; only the
        // path's bounding box is kept.
        croppedBitmap = Bitmap.createBitmap(trimFrame, trimmedArea.left, trimmedArea.top,
                trimmedArea.width(),
                trimmedArea.height());

        // The grid size truncates, so edge pixels that do not fill a whole tile are dropped.
        // Example: a 305×200 crop with tileSize 12.5 gives 24 columns and 16 rows of 12×12 tiles,
        // covering 288×192. A crop smaller than one tile still gets at least one column and one
        // row, each tile then spanning the whole crop in that direction.
        float tileSize = DispersionView.getTileSize(activity, sizeValue);
        Bitmap cropped = croppedBitmap;
        Bitmap bitmap = Bitmap.createScaledBitmap(cropped, cropped.getWidth(), croppedBitmap.getHeight(), true);
        int columns = Math.max(1, (int) (cropped.getWidth() / tileSize));
        int rows = Math.max(1, (int) (croppedBitmap.getHeight() / tileSize));
        // Integer division keeps rows × tileHeight and columns × tileWidth within the crop, so
        // every createBitmap call in the loop stays inside the bitmap.
        int tileHeight = croppedBitmap.getHeight() / rows;
        int tileWidth = croppedBitmap.getWidth() / columns;
        // Reuses the list made above; earlier tiles are discarded before the grid is rebuilt.
        ArrayList<Bitmap> tileList = tiles;
        if (tileList != null) {
            tileList.clear();
        } else {
            tiles = new ArrayList<>();
        }
        Paint paint2 = new Paint();
        paint2.setColor(SupportMenu.CATEGORY_MASK);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int top = 0;

        // Splits the cropped bitmap into a grid of tiles
        for (int row = 0; row < rows; row++) {
            int left = 0;
            for (int column = 0; column < columns; column++) {
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap, left, top, tileWidth, tileHeight);
                tiles.add(bitmap2);
                left += tileWidth;
            }
            top += tileHeight;
        }


        this.editorView = new DispersionView(this.activity);
        Bitmap source = sourceBitmap;
        ArrayList<Bitmap> allTiles = tiles;
        // Offset of the crop inside sourceBitmap, handed to the view together with the grid.
        int col = trimmedArea.left;
        int row = trimmedArea.top;

        DispersionView editorView = this.editorView;
        editorView.tiles = allTiles;
        editorView.tileHeight = tileHeight;
        editorView.tileWidth = tileWidth;
        editorView.columns = columns;
        editorView.rows = rows;
        editorView.cropLeft = col;
        editorView.cropTop = row;

        editorView.sourceBitmap = source;
        editorView.croppedBitmap = cropped;

        // Mutable ARGB_8888 copies of the crop and the source; sourceCanvas draws into sourceCopy
        // rather than into the bitmaps passed in.
        editorView.croppedCopy = cropped.copy(Bitmap.Config.ARGB_8888, true);
        editorView.sourceCopy = source.copy(Bitmap.Config.ARGB_8888, true);
        editorView.sourceCanvas = new Canvas(editorView.sourceCopy);

        this.editorView.setupMatrix(this.matrix);

        // Any earlier editor view is removed first, so the container holds only this one, placed
        // with the margins built in bindViews.
        this.container.removeAllViews();
        this.container.addView(this.editorView, this.layoutParams);

        // The controls hidden in bindViews are shown only now, once the editor view exists.
        this.seekBar.setVisibility(View.VISIBLE);
        this.applyButton.setVisibility(View.VISIBLE);
        this.footer.setVisibility(View.VISIBLE);
        this.supportFooter.setVisibility(View.VISIBLE);
        this.supportFooter.bringToFront();
        // Stretch starts at 25 in the label, the view and the bar. This setProgress is not from
        // the user, so the seek listener skips it; translateValue is set to match here.
        this.countText.setText(String.valueOf(25));
        this.editorView.setTranslate(25);
        this.seekBar.setProgress(25);
        this.translateValue = 25;

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Empties and drops the tile list so a later onCreateView builds a fresh one, and releases
        // the root view reference.
        ArrayList<Bitmap> arrayList = tiles;
        if (arrayList != null) {
            arrayList.clear();
            tiles = null;
        }
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Each parameter button sets the seek bar maximum before its stored value is restored,
        // because setProgress clamps to the current maximum. Switching from fade (max 100) to a
        // stored direction of 200 would otherwise show 100. Size and stretch use showTextMode,
        // which labels zero as 1.
        switch (view.getId()) {
            case R.id.btnBlur:
                // The current mode is passed as the old mode, so the previously selected button
                // gets its normal icon back.
                highlightButton(this.selectedButton, this.blurButton, 5, this.mode);
                this.seekBar.setMax(100);
                showSeekMode(5, this.blurValue, R.string.button_text_blur);
                return;
            case R.id.btnDirection:
                highlightButton(this.selectedButton, this.directionButton, 3, this.mode);
                this.seekBar.setMax(360);
                showSeekMode(3, this.directionValue, R.string.button_text_direction);
                return;
            case R.id.btnFade:
                highlightButton(this.selectedButton, this.fadeButton, 4, this.mode);
                this.seekBar.setMax(100);
                showSeekMode(4, this.fadeValue, R.string.button_text_fade);
                return;
            case R.id.btnSize:
                highlightButton(this.selectedButton, this.sizeButton, 2, this.mode);
                this.seekBar.setMax(100);
                showTextMode(2, this.sizeValue, R.string.button_text_size);
                return;
            case R.id.btnStretch:
                highlightButton(this.selectedButton, this.stretchButton, 1, this.mode);
                this.seekBar.setMax(100);
                showTextMode(1, this.translateValue, R.string.button_text_stretch);
                return;
            // Renders the editor into a new ARGB_8888 bitmap the size of sourceBitmap, after
            // replacing the view's drawMatrix with a new identity Matrix, and passes the result to
            // editListener. Nothing happens before the editor view exists.
            case R.id.button_apply_action:
                DispersionView dispersionView = this.editorView;
                if (dispersionView != null) {
                    Bitmap createBitmap = Bitmap.createBitmap(dispersionView.sourceBitmap.getWidth(), dispersionView.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    dispersionView.drawMatrix = new Matrix();
                    dispersionView.draw(canvas);
                    this.editListener.onApply(createBitmap);
                }
                return;
            case R.id.button_cancel_action:
                // The free-crop fragment, found by its tag, gets its next button back before the
                // listener hears of the cancel; either step is skipped when its target is absent.
                FreeCropFragment freeCropFragment = (FreeCropFragment) getActivity().getSupportFragmentManager().findFragmentByTag("freeCropFragment");
                if (freeCropFragment != null) {
                    freeCropFragment.showNextButton();
                }
                EditListener listener = this.editListener;
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
                return;
            default:
                return;
        }
    }
    /**
     * Resolves the controls and gives each parameter button its normal icon and this fragment as
     * click listener. It hides the seek bar, apply button and footers until onCreateView shows
     * them, builds the container's layout params and installs the seek listener. It ends by
     * selecting stretch.
     */
    public final void bindViews(View view) {
        functionLabel = view.findViewById(R.id.tvFunction);
        countText = view.findViewById(R.id.tvCount);
        stretchButton = view.findViewById(R.id.btnStretch);
        sizeButton = view.findViewById(R.id.btnSize);
        directionButton = view.findViewById(R.id.btnDirection);
        fadeButton = view.findViewById(R.id.btnFade);
        blurButton = view.findViewById(R.id.btnBlur);

        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = view.findViewById(buttonIds[i]);
            buttons[i].setCompoundDrawablesWithIntrinsicBounds(0, normalIcons[i], 0, 0);
            buttons[i].setOnClickListener(DispersionFragment.this);
        }
        // Stretch starts selected, matching the initial mode of 1.
        selectedButton = buttons[0];


        supportFooter = view.findViewById(R.id.supportFooter);
        supportFooter.setVisibility(View.GONE);
        footer = view.findViewById(R.id.footer);
        seekBar = view.findViewById(R.id.seekBar);
        int selectedTextColor = getResources().getColor(R.color.text_color);
        seekBar.getProgressDrawable().setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_ATOP);
        seekBar.getThumb().setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_ATOP);

        applyButton = view.findViewById(R.id.button_apply_action);
        applyButton.setVisibility(View.GONE);

        seekBar.setVisibility(View.GONE);
        footer.setVisibility(View.INVISIBLE);
        container = view.findViewById(com.ironsource.sdk.mediation.R.id.linear);

        // -1 is MATCH_PARENT in both directions. The margins leave room for the top toolbar above,
        // and for the toolbar height plus dp64 below.
        layoutParams = new LinearLayout.LayoutParams(-1,-1);
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        int topToolbarHeight = (int) getResources().getDimension(R.dimen.height_toolbar);
        int bottomToolbarHeight = topToolbarHeight + (int) getResources().getDimension(R.dimen.dp64);
        layoutParams.setMargins(0, topToolbarHeight, 0, bottomToolbarHeight);

        view.findViewById(R.id.button_apply_action).setOnClickListener(this);
        view.findViewById(R.id.button_cancel_action).setOnClickListener(this);


        // Changes are handled in three places. Every user change updates the count label, and fade
        // is applied at once. While dragging, the other parameters are applied at most every 400
        // ms. Release applies the final value.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar2, int progress, boolean fromUser) {
                // The stretch selection at the end of bindViews runs before editorView exists, so
                // such changes are ignored.
                if (editorView == null) {
                    return;
                }

                // Changes the user did not make, such as setProgress when a button restores a
                // stored value, return here without applying anything. Stretch and size label zero
                // as 1.
                int mode = DispersionFragment.this.mode;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            if (mode != 4) {
                                if (mode == 5) {
                                    if (!fromUser) {
                                        return;
                                    }
                                    updateCount(progress, false);
                                }
                            } else {
                                if (!fromUser) {
                                    return;
                                }
                                updateCount(progress, false);
                                // Fade is applied on every user change, outside the throttle
                                // below, which has no fade branch.
                                DispersionFragment.this.editorView.setFade(progress);
                                DispersionFragment.this.fadeValue = progress;
                            }
                        } else {
                            if (!fromUser) {
                                return;
                            }
                            updateCount(progress, false);
                        }
                    } else {
                        if (!fromUser) {
                            return;
                        }
                        updateCount(progress, true);
                    }
                } else {
                    if (!fromUser) {
                        return;
                    }
                    updateCount(progress, true);
                }
                // Example: with the last apply at 1000 ms, a change at 1300 ms only updates the
                // label, while one at 1450 ms is applied and becomes the new reference time.
                long currenTime = System.currentTimeMillis();

                // applies the change at most once every 400 ms while dragging
                if ((currenTime - lastSeekTime) > 400){
                    lastSeekTime = System.currentTimeMillis();
                    mode = DispersionFragment.this.mode;
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                synchronized (this) {
                                    seekBar2.setMax(360);
                                    DispersionFragment.this.countText.setText(String.valueOf(progress));
                                    DispersionFragment.this.editorView.setDirection(progress);
                                    DispersionFragment.this.directionValue = progress;
                                }
                            } else if (mode == 5) {
                                synchronized (this) {
                                    DispersionFragment.this.editorView.setTransparentBlurCroppedBitmap(progress);
                                    blurValue = progress;
                                }
                            }
                        } else {
                            editorView.setSize(progress);
                            sizeValue = progress;
                        }
                    } else {
                        synchronized (this) {
                            DispersionFragment.this.editorView.setTranslate(progress);
                            translateValue = progress;
                        }
                    }
                }
            }

            // Resetting the time at touch means changes within the first 400 ms of a drag only
            // update the label; the release handler still applies the final value.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // this is where i want lastSeekTime start tracking
                lastSeekTime = System.currentTimeMillis();
            }

            // Applies the value at release. Fade, blur and size are applied only when the value
            // differs from the stored one; stretch and direction are applied every time. Only mode
            // 1 reaches the block at the end, because every other mode returns earlier.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar2) {
                int progress = seekBar2.getProgress();
                int mode = DispersionFragment.this.mode;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            synchronized (this) {
                                DispersionFragment.this.countText.setText(String.valueOf(progress));
                                DispersionFragment.this.editorView.setDirection(progress);
                                directionValue = progress;
                            }
                            return;
                        } else if (mode == 4) {
                            synchronized (this) {
                                if (DispersionFragment.this.fadeValue != progress) {
                                    DispersionFragment.this.updateCount(progress, false);
                                    DispersionFragment.this.editorView.setFade(progress);
                                    DispersionFragment.this.fadeValue = progress;
                                }
                            }
                            return;
                        } else if (mode != 5) {
                            return;
                        } else {
                            synchronized (this) {
                                if (DispersionFragment.this.blurValue != progress) {
                                    DispersionFragment.this.updateCount(progress, false);
                                    DispersionFragment.this.editorView.setTransparentBlurCroppedBitmap(progress);
                                    blurValue = progress;
                                }
                            }
                            return;
                        }
                    } else {
                        // The label is updated even when the size has not changed.
                        updateCount(progress, true);
                        if (DispersionFragment.this.sizeValue != progress) {
                            editorView.setSize(progress);
                            sizeValue = progress;
                        }
                        return;
                    }
                }

                synchronized (this) {
                    DispersionFragment.this.updateCount(progress, true);
                    DispersionFragment.this.editorView.setTranslate(progress);
                    translateValue = progress;
                }
            }
        });

        // Mode is still 1 here, so showTextMode changes nothing, and the label is set on the next
        // line; the click only highlights the stretch button.
        onClick(this.stretchButton);
        this.functionLabel.setText(getString(R.string.button_text_stretch));
    }

    /**
     * Writes count to the label. With zeroAsOne, zero and negative counts show as 1: size at 0
     * shows "1" while blur at 0 shows "0". Does nothing before the label is bound.
     */
    public final void updateCount(int count, boolean zeroAsOne) {
        if (countText == null) return;
        if (zeroAsOne) {
            String text;
            if (count == 0) {
                text = "1";
            } else if (count > 0) {
                text = String.valueOf(count);
            } else {
                text = "1";
            }
            countText.setText(text);
        } else {
            countText.setText(String.valueOf(count));
        }
    }

    /**
     * Switches to showMode and restores defaultValue only when that mode is not already active, so
     * clicking the selected button again leaves the bar alone. mode is updated before setProgress,
     * and that call does not come from the user, so the seek listener applies nothing. Negative
     * values are ignored.
     */
    public final void showSeekMode(int showMode, int defaultValue, int textId) {
        int currentMode = this.mode;
        if ((currentMode != showMode) && defaultValue >= 0) {
            this.mode = showMode;
            this.seekBar.setProgress(defaultValue);
            updateCount(defaultValue, false);
            functionLabel.setText(getResources().getText(textId));
        }
    }

    /**
     * Same as showSeekMode, except that the label shows zero as 1; used for stretch and size.
     */
    public final void showTextMode(int showMode, int defaultValue, int textId) {
        int currentMode = this.mode;
        if ((currentMode != showMode) && defaultValue >= 0) {
            this.mode = showMode;
            this.seekBar.setProgress(defaultValue);
            updateCount(defaultValue, true);
            functionLabel.setText(getResources().getText(textId));
        }
    }

    /**
     * oldMode picks the normal icon to restore on the old button, and id picks the selected icon
     * for the new one. mutate gives this drawable its own state, so the tint does not spread to
     * other drawables loaded from that resource. When the old and new buttons are the same, the
     * new icon is set last, so the button stays highlighted.
     */
    public final void highlightButton(Button oldButton, Button newButton, int id, int oldMode) {
        oldButton.setTextColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
        newButton.setTextColor(getResources().getColor(R.color.selected_main));
        oldButton.setCompoundDrawablesWithIntrinsicBounds(0, normalIcons[(oldMode - 1)], 0, 0);
        Drawable drawable = getResources().getDrawable(selectedIcons[(id - 1)]).mutate();
        drawable.setColorFilter(getResources().getColor(R.color.selected_main), PorterDuff.Mode.SRC_ATOP);
        newButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        selectedButton = newButton;
    }
}
