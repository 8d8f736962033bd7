/*
 * Lets the user lay an overlay image over a photo and set its opacity. initContent lists the files
 * in the assets overlay folder and turns each one into a FrameItem. It fits sourceBitmap into the
 * space left above the bottom controls and the ad banner, and adds an OverlayView to the bound
 * layout. A horizontal list of the items drives selection through a FrameSelectListener, the
 * opacity bar feeds alpha into the view, and the first item is applied at the end. The bound views
 * and sourceBitmap must be set before initContent runs.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import frame.FrameItem;

import adapters.FrameAdapter;

import java.io.IOException;
import java.util.ArrayList;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import reflect.MatrixHelper;

import text.draw.ui.FontItemCallback;

import listeners.FrameSelectListener;

import photoBeautyPlus.makeup.camera.R;

import views.OverlayView;

public class OverlayFragment extends BaseMvpFragment {
    @BindView(R.id.buttonCancel)
    public ImageButton btnBack;
    @BindView(R.id.buttonSave)
    public ImageButton btnDone;
    public Bitmap cachedBitmap;
    public FrameAdapter adapter;
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int BOTTOM_OFFSET;
    /**
     * Opacity on a 0 to 255 scale passed to OverlayView; initContent resets it to half, 127.5.
     */
    public float alpha=125.5F;
    public FontItemCallback itemListener;
    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public FrameLayout layout;
    public Matrix matrix;
    public OverlayView overlayView;
    /**
     * Rebuilt from the asset listing on every initContent call, and cleared first so items are not
     * added twice.
     */
    public ArrayList<FrameItem> frameItems = new ArrayList<>();
    @BindView(R.id.reOverlay)
    public RecyclerView reOverlay;
    public int screenWidth;
    @BindView(R.id.sbOpacity)
    public SeekBar sbOpacity;


    /**
     * Read by initContent for both the fit matrix and the overlay view, so it has to be assigned
     * before that method runs.
     */
    public Bitmap sourceBitmap;

    static {
        BOTTOM_OFFSET = 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initContent() {
        // Starts empty so that a failed asset listing leaves no items rather than a null array.
        String[] names = new String[0];
        try {
            names = getActivity().getAssets().list("overlay");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.frameItems.clear();
        for (int i = 0; i < names.length; i++) {
            // Paths are relative to the assets root; every overlay item gets id -1 and type 3.
            FrameItem item = new FrameItem(-1, "overlay/" + names[i]);
            item.type=3;
            this.frameItems.add(item);
        }
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // The height left for the picture is the screen height minus 126 dp of controls minus the
        // banner height. For example, a screen 2000 px tall at density 3 with a 150 px banner
        // leaves 2000 - 378 - 150 = 1472 px.
        this.matrix = MatrixHelper.fitCenter(this.sourceBitmap, this.screenWidth, (int) (this.getResources().getDisplayMetrics().heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 126.0F, this.getResources().getDisplayMetrics()) - EditActivity.adBannerHeight));

        this.overlayView = new OverlayView(this.getContext(), this.matrix, this.sourceBitmap);
        this.layout.addView(this.overlayView);


        this.itemListener = new FrameSelectListener(this);
        this.adapter = new FrameAdapter(this.frameItems, this.getActivity(), false, R.layout.item_frame_02);
        this.adapter.itemClickListener = this.itemListener;

        // Orientation 0 is horizontal.
        this.reOverlay.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));

        this.reOverlay.setAdapter(this.adapter);
        this.overlayView.setOverlayBitmap(this.sourceBitmap);

        // Marks the first item as selected, matching the item applied at the end of this method.
        adapter.setSelectedItem(0);
        alpha=127.5f;
        overlayView.setAlphaBitmap(alpha);
        overlayView.invalidate();

        this.sbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps bar progress to alpha by a factor of 2.55, so progress 50 gives 127.5 and
                // progress 100 gives 255.
                OverlayFragment.this.alpha = progress * 2.55f;
                OverlayFragment.this.overlayView.setAlphaBitmap(OverlayFragment.this.alpha);
                OverlayFragment.this.overlayView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.btnBack.setOnClickListener(new b_2(this, 20));
        this.btnDone.setOnClickListener(new j_2(this, 17));
        // Applies the first overlay at start; if the asset folder is empty or could not be listed,
        // get(0) throws IndexOutOfBoundsException.
        itemListener.apply(frameItems.get(0), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.overlay_fragment;
    }

    /**
     * No presenter or MVP view is supplied for this screen.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }
}
