/*
 * Loads the picture from the private file "temp" in onCreate and wires the buttons, the seek bar
 * and a two-item menu. The picture and the deform filter go onto the GL view only once its surface
 * exists, in Listener, which also sets filterReady. Menu taps reach onItemSelected, which queues
 * the work on the GL view through lazyFlush. update enables undo and redo from the filter, so it
 * depends on Listener having run first.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.d0_2;
import com.applovin.exoplayer2.i.n_2;
import com.applovin.impl.a.a.b.a.d_2;
import com.bramerel.editor.features.picphoto.view.ImageHandleGLSurfaceView;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.collage.BottomMenuAdapter;
import app.editor.ItemInfo;
import photoBeautyPlus.makeup.camera.R;

/**
 * Stretch: the picture handed over in the private file "temp" is shown with the deform filter;
 * the menu shows or resets the mesh, undo / redo step through the deformation, and save writes
 * the result back to "temp" with RESULT_OK.
 */
public class StretchActivity extends AppCompatActivity {
    public ImageHandleGLSurfaceView glSurfaceView;
    public CGEDeformFilterWrapper deformFilter;
    public boolean filterReady;
    public boolean meshShown;
    public Bitmap bitmap;
    public View saveView;
    public View progressView;
    public View undoView;
    public View redoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stretch);
        // The stream is closed by try-with-resources. A missing file ends the activity at once;
        // any other IOException is only logged, and setup goes on.
        try (FileInputStream in = new FileInputStream(getFileStreamPath("temp"))) {
            this.bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.glSurfaceView = findViewById(R.id.glSurfaceView);
        this.saveView = findViewById(R.id.btnSave);
        this.progressView = findViewById(R.id.progressSave);
        this.undoView = findViewById(R.id.btnUndo);
        this.redoView = findViewById(R.id.btnRedo);
        // Fits the whole picture in the view while keeping its aspect ratio.
        this.glSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        // The picture cannot be drawn before the GL surface exists, so loading it onto the view
        // waits for this callback.
        this.glSurfaceView.setSurfaceCreatedCallback(new Listener(this));
        findViewById(R.id.btnCancel).setOnClickListener(new StretchModeClickListener(this, 1));
        this.redoView.setOnClickListener(new StretchModeClickListener(this, 0));
        this.undoView.setOnClickListener(new d_2(this, 12));
        this.saveView.setOnClickListener(new StretchActionClickListener(this, 1));
        ((SeekBar) findViewById(R.id.seekbar)).setOnSeekBarChangeListener(new DeformSeekListener(this));
        // A two-column grid holds the two menu entries side by side.
        RecyclerView menu = findViewById(R.id.rcvMenu);
        menu.setLayoutManager(new GridLayoutManager(this, 2));
        List<ItemInfo> items = new ArrayList<>();
        // The order of these items gives the positions that onItemSelected tests: 0 is the mesh, 1
        // is the reset.
        items.add(new ItemInfo(R.drawable.ic_stretch, R.drawable.ic_main_stretch_active, getString(R.string.mesh)));
        items.add(new ItemInfo(R.drawable.ic_sticker_skew_reset_newpic, R.drawable.ic_sticker_skew_reset_newpic, getString(R.string.reset)));
        BottomMenuAdapter menuAdapter = new BottomMenuAdapter(items, this);
        menuAdapter.listener = new n_2(this, 7);
        menu.setAdapter(menuAdapter);
    }

    /**
     * Menu position 0 shows or hides the mesh, 1 resets the deformation.
     */
    public static void onItemSelected(StretchActivity activity, int position) {
        // Any position other than 0 resets, so the menu must keep exactly these two entries in
        // this order.
        if (position == 0) {
            activity.glSurfaceView.lazyFlush(true, new MeshToggleTask(activity));
        } else {
            activity.glSurfaceView.lazyFlush(true, new MeshResetTask(activity));
        }
    }

    /**
     * Undo and redo are offered only while the filter has a step to go to.
     */
    public static void update(StretchActivity activity) {
        // Before the surface callback runs, deformFilter is null and both buttons stay disabled;
        // the null check also keeps canUndo and canRedo from being called on null.
        boolean ready = activity.deformFilter != null && activity.filterReady;
        activity.undoView.setEnabled(ready && activity.deformFilter.canUndo());
        activity.redoView.setEnabled(ready && activity.deformFilter.canRedo());
    }

    public void finishWithFade() {
        finish();
        // Called right after finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Once the surface exists the picture goes on it and the deform filter is set up.
     */
    public static class Listener implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
        public final StretchActivity owner;

        public Listener(StretchActivity owner) {
            this.owner = owner;
        }

        @Override
        public void surfaceCreated() {
            // The bitmap from onCreate is put on the surface here.
            this.owner.glSurfaceView.setImageBitmap(this.owner.bitmap);
            this.owner.deformFilter = new CGEDeformFilterWrapper();
            // filterReady is set only after the filter exists, so update never sees ready with a
            // null filter.
            this.owner.filterReady = true;
            // The last step of setup is posted to the UI thread with runOnUiThread.
            this.owner.runOnUiThread(new d0_2(this, 23));
        }
    }
}
