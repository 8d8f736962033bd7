/*
 * Hosts the eraser controls of a cut-out editor: seek bars for brush size and hardness, plus
 * eraser, redraw and zoom mode buttons. onCreate reads the starting size and hardness from the
 * argument bundle, and onCreateView pushes them into the seek bars and count labels. User actions
 * are forwarded to eraserListener. The host must set eraserListener before the view is created,
 * because showEraserMode already calls it inside onCreateView. Seek bar events go through
 * SizeSeekBarListener and HardnessSeekBarListener, which read this fragment's public fields
 * directly.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.applovin.impl.mediation.debugger.ui.a.j_2;

import photoBeautyPlus.makeup.camera.R;

public class CutEraserFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public EraserListener eraserListener;

    public TextView hardnessCountText;
    public TextView sizeCountText;
    public SeekBar sizeSeekBar;
    public SeekBar hardnessSeekBar;

    public LinearLayout eraserButton;
    public LinearLayout redrawButton;

    public LinearLayout zoomButton;
    public ImageView zoomImage;
    public TextView zoomText;

    public ImageView redrawImage;
    public TextView redrawText;

    public ImageView eraserImage;
    public TextView eraserText;

    /**
     * Starting values only: moving a seek bar does not update these fields, because the listeners
     * report progress straight to eraserListener.
     */
    public int size;
    public int hardness;

    /**
     * Implemented by the host. setSize and setHardness fire on every progress step, while the
     * touch-end callbacks fire once when the drag is released.
     */
    public interface EraserListener {
        void setSize(int progress);

        void setHardness(int progress);

        void setRedrawEnabled(boolean enabled);

        void onEraserSelected();

        void onRedrawSelected();

        void onSizeTouchEnd();

        void onHardnessTouchEnd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is null, size and hardness keep their default of 0.
        if (getArguments() != null) {
            size = getArguments().getInt("size");
            hardness = getArguments().getInt("hardness");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cut_eraser_fragment, container, false);
        getContext();

        hardnessCountText = rootView.findViewById(R.id.tvHardnessCount);
        sizeCountText = rootView.findViewById(R.id.tvSizeCount);
        sizeSeekBar = rootView.findViewById(R.id.seekbar_size_cut);
        hardnessSeekBar = rootView.findViewById(R.id.seekbar_hardness_cut);

        // Progress is set before the change listeners are attached further down, so these starting
        // values do not trigger setSize or setHardness.
        sizeSeekBar.setProgress(size);
        hardnessSeekBar.setProgress(hardness);

        sizeCountText.setText(String.valueOf(size));
        hardnessCountText.setText(String.valueOf(hardness));

        eraserButton = rootView.findViewById(R.id.btnEraser);
        redrawButton = rootView.findViewById(R.id.btnRedraw);

        zoomButton = rootView.findViewById(R.id.btnZoom);

        zoomImage = rootView.findViewById(R.id.imvZoom);
        zoomText = rootView.findViewById(R.id.textZoom);

        redrawImage = rootView.findViewById(R.id.imvRedraw);
        redrawText = rootView.findViewById(R.id.textRedraw);

        eraserImage = rootView.findViewById(R.id.imvEraser);
        eraserText = rootView.findViewById(R.id.textEraser);

        // Eraser is the mode highlighted on open. Through resetModeButtons this also calls
        // eraserListener.setRedrawEnabled(true), so a null listener fails here.
        showEraserMode();

        zoomButton.setOnClickListener(new j_2(this,9));

        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, and then the highlight moves to the eraser button.
                eraserListener.onEraserSelected();
                showEraserMode();
            }
        });

        redrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraserListener.onRedrawSelected();
                // Repeats the pattern of showEraserMode inline: clear all three mode buttons, then
                // mark the redraw button, icon tint and label as selected.
                resetModeButtons();
                    redrawButton.setSelected(true);
                tint.IconTint.applySelectedTint(getActivity(), redrawImage);
                redrawText.setSelected(true);
            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

        hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekBarListener(this));

        return rootView;
    }

    /**
     * Uses views found in onCreateView, so it may only be called after that method has run.
     */
    public void showEraserMode() {
        resetModeButtons();
            eraserButton.setSelected(true);
        tint.IconTint.applySelectedTint(getActivity(), eraserImage);
        eraserText.setSelected(true);
    }

    /**
     * Clears the selected state and tint of all three mode buttons. Every mode switch goes through
     * here, so each switch also calls setRedrawEnabled(true) on the listener.
     */
    public void resetModeButtons() {
        redrawButton.setSelected(false);
        eraserButton.setSelected(false);
        zoomButton.setSelected(false);
        tint.IconTint.applyNormalTint(getActivity(), eraserImage);
        tint.IconTint.applyNormalTint(getActivity(), redrawImage);
        tint.IconTint.applyNormalTint(getActivity(), zoomImage);
        eraserListener.setRedrawEnabled(true);
    }
}
