/*
 * Keeps a mutable ARGB_8888 copy of the loaded picture in bitmap and lets the user open one tool
 * at a time from the menu. openTool records the tool, shows the loading bar and runs its setup.
 * closeTool takes the tool's touch handling and panels away and rewires the header buttons. Back
 * asks before discarding and finishing.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.exoplayer2.a.d0_2;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.TouchImageView;

import app.brush.ui.PreviewTouchListener;
import app.preview.PreviewImageHolder;
import app.text.listeners.AlertDialogHelper;
import photo.ui2.TextEditorHolder;
import photoBeautyPlus.makeup.camera.R;

/**
 * Beauty and hair: the picture handed over in "path" is changed by the refine tool (a band of
 * the picture narrowed or widened) or the hair tool (colour brushed on), then saved as
 * "bitmap_beauty.png", whose name goes back as "Result_Image_URI". "HairColor" opens the hair
 * tool at once.
 */
public class SlimBodyActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 88;
    public Bitmap bitmap;
    /**
     * toolOpen and currentTool are set together in openTool and cleared together in closeTool.
     */
    public boolean toolOpen;
    public Tool currentTool;
    public ContentLoadingProgressBar loadingView;
    public boolean isLoading;
    public String savedImagePath;
    public TouchImageView imageView;
    public FrameLayout imageContainer;
    public View touchLayer;
    public View toolMenu;
    public View primaryButton;
    public View secondaryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slim_body);
        // decodeFile returns null when the file can't be decoded, and the screen then finishes
        // before any view is looked up.
        Bitmap decoded = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (decoded == null) {
            finish();
            return;
        }
        // Decoded bitmaps are immutable by default. Copying with the mutable flag gives tools a
        // bitmap they can draw into.
        this.bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
        this.imageView = findViewById(R.id.imvSlimBody);
        this.imageContainer = findViewById(R.id.slimImageContainer);
        this.loadingView = findViewById(R.id.loadingSlimBody);
        // The compare button serves as the touch layer, and closeTool clears its listener.
        this.touchLayer = findViewById(R.id.btnCompare);
        this.toolMenu = findViewById(R.id.toolMenu);
        this.primaryButton = findViewById(R.id.btnSlimSave);
        this.secondaryButton = findViewById(R.id.btnSlimBack);
        findViewById(R.id.btnRefine).setOnClickListener(view -> {
            PreviewImageHolder holder = new PreviewImageHolder(this);
            // The holder is both the current tool and the payload of its setup task, kind 22.
            openTool(holder, new d0_2(holder, 22));
        });
        findViewById(R.id.btnHair).setOnClickListener(view -> openHairTool());
        // closeTool runs with no tool open to put the menu, buttons and image in their idle state.
        // It needs the views found above.
        closeTool();
        // With HairColor set, the hair tool opens straight over that idle state.
        if (getIntent().getBooleanExtra("HairColor", false)) {
            openHairTool();
        }
    }

    public void openHairTool() {
        TextEditorHolder holder = new TextEditorHolder(this);
        openTool(holder, new d0_2(holder, 25));
    }

    /**
     * The tool is set up once the loading state is shown; its setup clears that state.
     */
    public void openTool(Tool tool, Runnable setup) {
        this.toolOpen = true;
        this.currentTool = tool;
        this.isLoading = true;
        this.loadingView.show();
        // Called on the UI thread, as from the click listeners and onCreate, runOnUiThread runs
        // setup at once, in the same pass as show.
        runOnUiThread(setup);
    }

    /**
     * Back to the tool menu, with the header's save and back buttons and the compare button on
     * the current picture.
     */
    public void closeTool() {
        this.toolOpen = false;
        this.currentTool = null;
        // Clearing the touch interface and resetting the image undoes what a tool attached to the
        // image view.
        this.imageView.setOnTouchInterface(null);
        this.imageView.setImageBitmap(this.bitmap);
        findViewById(R.id.seekbarWithTwoIcon).setVisibility(View.GONE);
        findViewById(R.id.hairPanel).setVisibility(View.GONE);
        this.toolMenu.setVisibility(View.VISIBLE);
        // Save runs the kind-16 task directly on the UI thread, with this activity as its target.
        this.primaryButton.setOnClickListener(view -> new d0_2(this, 16).run());
        this.secondaryButton.setOnClickListener(view -> onBackPressed());
        this.touchLayer.setOnTouchListener(null);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once, even with a tool open: finish runs only from the dialog's
        // discard button.
        AlertDialogHelper.showConfirmDialog(this, null, getString(R.string.discard_unsave_change),
                getString(R.string.discard), true, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
    }

    /**
     * Has no methods. openTool only stores the instance in currentTool.
     */
    public interface Tool {
    }

    public static class ErrorNotifier {
        public final SlimBodyActivity activity;

        public ErrorNotifier(SlimBodyActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Adds nothing to ErrorNotifier but its type; both only hold the activity.
     */
    public static class SaveListener extends ErrorNotifier {
        public SaveListener(SlimBodyActivity activity) {
            super(activity);
        }
    }
}
