/*
 * Fragment for editing a text overlay. onCreateView inflates the layout and binds the input as a
 * StrokedEditText on API 21 and up, or as a plain EditText below that. It then lists the fonts
 * under the asset folder font_text into a three-column grid and wires the swatches, buttons and
 * two seek bars to listeners in this package. Those listeners change this fragment's public fields
 * and call showColorPicker or finishEditing. colorMode records which swatch opened the picker.
 */
package text.draw.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brush.ui.DialogClickAdapter;
import app.brush.ui.FragmentCallbackAdapter;
import app.eraser.EditorUtils;
import com.applovin.exoplayer2.ui.p_2;
import com.applovin.impl.a.a.b_2;
import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.StrokedEditText;

import editor.ui.FontAdapter;
import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;
import photoBeautyPlus.makeup.camera.R;
import seekbar.ProgressChangeListenerBase;

import java.io.IOException;

public class TextDrawFragment extends Fragment {
    public TextView sizeLabel, strokeLabel;
    public SeekBar sizeSeekBar, strokeSeekBar;

    /**
     * onCreateView sets exactly one of strokedInput and plainInput, chosen by SDK_INT >= 21, and
     * the listeners in this package branch on the same test before touching either.
     */
    public StrokedEditText strokedInput;
    public EditText plainInput;
    public ImageView bgColorView, strokeColorView;
    public ImageButton btnDone, btnCancel, btnReset;
    public RecyclerView reFont;
    /**
     * File names from the asset folder font_text. FontSelectHandler builds a typeface from
     * fonts[n]. The array is null when listing the folder fails.
     */
    public String[] fonts;
    public FontAdapter fontAdapter;
    public static final int DEFAULT_MODE = 0;
    /**
     * Set to 0 by the background swatch and to 1 by the stroke swatch, just before showColorPicker
     * runs.
     */
    public int colorMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_draw_fragment, container, false);
        btnCancel = (ImageButton) rootView.findViewById(R.id.buttonCancel);
        btnDone = (ImageButton) rootView.findViewById(R.id.buttonDone);
        btnReset = (ImageButton) rootView.findViewById(R.id.btnReset);
        sizeLabel = (TextView) rootView.findViewById(R.id.textSize);
        sizeSeekBar = (SeekBar) rootView.findViewById(R.id.sbSize);
        // The same view id is cast to a different type depending on the API level.
        if (Build.VERSION.SDK_INT >= 21)
            strokedInput = (StrokedEditText) rootView.findViewById(R.id.edInput);
        else plainInput = (EditText) rootView.findViewById(R.id.edInput);
        strokeLabel = (TextView) rootView.findViewById(R.id.textWidthStroke);
        strokeSeekBar = (SeekBar) rootView.findViewById(R.id.sbWidthStroke);
        reFont = (RecyclerView) rootView.findViewById(R.id.reFont);
        bgColorView = (ImageView) rootView.findViewById(R.id.imvBgBg);

        strokeColorView = (ImageView) rootView.findViewById(R.id.imvBgStroke);



        // On IOException the trace is printed and fonts stays null, and it is still passed to
        // FontAdapter.
        try {
            fonts = getActivity().getAssets().list("font_text");
        } catch (IOException e) {
            e.printStackTrace();
            fonts = null;
        }

        fontAdapter = new FontAdapter(fonts, getContext(), 0);
        // This handler is both the tap listener and the listener that its own onFontSelected
        // notifies, so one tap updates selectedPosition, the row highlights and the typeface.
        fontAdapter.listener = new FontSelectHandler(this);
        // Vertical grid with three columns per row.
        reFont.setLayoutManager(new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL, false));
        reFont.setAdapter(fontAdapter );

        // Mapping: background swatch to ModeClickListener 0, stroke swatch to StyleClickListener
        // 0, cancel to ModeClickListener 1 (finishEditing), reset to StyleClickListener 1 (all
        // black).
        bgColorView.setOnClickListener(new ModeClickListener(this, 0));

        strokeColorView.setOnClickListener(new StyleClickListener(this, 0));

        btnDone.setOnClickListener(new b_2(this, 19));
        btnCancel.setOnClickListener(new ModeClickListener(this, 1));
        btnReset.setOnClickListener(new StyleClickListener(this, 1));

        sizeSeekBar.setOnSeekBarChangeListener(new ProgressChangeListenerBase() {
            @Override
            public void onProgressUpdated(SeekBar seekBar, int i, boolean b) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // The size is set in raw pixels (COMPLEX_UNIT_PX), so getTextSize reads back
                    // the same unit for the label.
                    strokedInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,progressToValue(i,1,128));
                    p_2.a(c_2.b("Font Size: "), (int) strokedInput.getTextSize(), " px", sizeLabel);
                }else {
                    plainInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,progressToValue(i,1,128));
                    p_2.a(c_2.b("Font Size: "), (int) plainInput.getTextSize(), " px", sizeLabel);
                }
            }
        });
        strokeSeekBar.setOnSeekBarChangeListener(new ProgressChangeListenerBase() {
            @Override
            public void onProgressUpdated(SeekBar seekBar, int i, boolean b) {
                // Below API 21 this listener changes nothing, neither the input nor the label.
                if (Build.VERSION.SDK_INT >= 21){
                    strokedInput.set_strokeWidth(progressToValue(i,1,10));
                    // requestLayout follows the width change so that the view is measured again
                    // with the new stroke.
                    strokedInput.requestLayout();
                    p_2.a(c_2.b(" Stroke: "), (int) progressToValue(i,1,10), " px", strokeLabel);
                }
            }
        });
        return rootView;
    }

    /**
     * Preconditions: the host activity must be an EditActivity, and a fragment tagged
     * drawImageFragment must exist, because the casts and calls do not check for either. Its brush
     * is reset before this fragment is removed and the keyboard is closed.
     */
    public void finishEditing() {
        ((DrawImageFragment) getActivity().getSupportFragmentManager().findFragmentByTag("drawImageFragment")).resetBrush();
        ((EditActivity) getActivity()).removeFragment(this);
        EditorUtils.closeInput(getActivity());
    }

    /**
     * Each call builds a new dialog with a white initial color, a flower wheel and density 12.
     * What is done with the chosen color is handled by the ColorPickerOkListener built from this
     * builder and a callback bound to this fragment; Cancel uses DialogClickAdapter.twoInstance.
     */
    public final void showColorPicker() {
        final ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(getContext());
        colorPickerBuilder.dialogBuilder.setTitle("Color Picker");
        colorPickerBuilder.setInitialColor(Color.WHITE);
        colorPickerBuilder.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPickerBuilder.colorPickerView.setDensity(12);
        colorPickerBuilder.colorPickerView.addOnColorChangedListener(FragmentCallbackAdapter.twoInstance);
        colorPickerBuilder.dialogBuilder.setPositiveButton("OK", new ColorPickerOkListener(colorPickerBuilder, new com.applovin.exoplayer2.e.b.c_2(this, 11
        )));
        colorPickerBuilder.dialogBuilder.setNegativeButton("Cancel", DialogClickAdapter.twoInstance);
        colorPickerBuilder.build().show();
    }

    /**
     * Linear position of n between f3 and f4, scaled to 0–100. For example, n=64.5 with bounds 1
     * and 128 gives 63.5*100/127 = 50. Equal bounds make the float division yield infinity or NaN.
     */
    public float toPercent(float n, float f3, float f4) {
        return ((n - f3) * 100.0f) / (f4 - f3);
    }

    /**
     * Callers pass the seek bar progress with bounds 1 and 128 for text size, and 1 and 10 for
     * stroke width. The result is used directly as a pixel value.
     */
    public float progressToValue(int n, float f3, float f4) {
        return a_2.b(f4 - f3, n, 100.0f, f3);
    }
}
