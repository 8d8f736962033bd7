/*
 * Opens a TextLibFragment under TAG_TEXT_LIB from setup or onTextEditDone. Its confirm callback
 * either adds a new TextOverlayView through addText or rewrites the message of an existing layer.
 * Each view built by createView reports to this host, which forwards selection and removal to
 * listener. activity, container and fragmentContainerId must be set by setup or loadState before
 * addText or onTextEditDone are used. The static helpers share one line-spacing rule, so
 * measureText and drawText agree on the size of multi-line text.
 */
package text.draw.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import java.util.ArrayList;

import editor.ui.TextLibFragment;
import overlay.TextOverlayView;
import photoBeautyPlus.makeup.camera.R;
import sticker.StickerItemView;
import textoverlay.TextOverlayListener;

/**
 * Manages the text layers of a container: opens TextLibFragment to type a new text, adds the
 * confirmed text as a TextOverlayView, reports selection to listener, saves and restores the
 * texts, and draws a TextData onto any canvas.
 */
public class EditorHost implements TextOverlayListener {

    /**
     * dismiss finds an open library by this tag, and both setup and onTextEditDone add the library
     * under it.
     */
    public static final String TAG_TEXT_LIB = "textLibFragmentTag";
    public static final String KEY_TEXTS = "text_data_list";

    /**
     * Receives selection changes; while it is null nothing is forwarded.
     */
    public TextSelectionListener listener;
    public FragmentActivity activity;
    /**
     * Holds the text layers; set by setup or loadState and needed by addText.
     */
    public ViewGroup container;
    public int fragmentContainerId;
    public View mask;

    /**
     * Opens the text library in fragmentContainerId; the confirmed text is added to container.
     */
    public void setup(FragmentActivity activity, ViewGroup container, int fragmentContainerId, View mask) {
        this.activity = activity;
        this.container = container;
        this.fragmentContainerId = fragmentContainerId;
        this.mask = mask;
        final TextLibFragment libFragment = new TextLibFragment();
        // Confirm closes the library before adding the text; cancel removes the fragment through
        // removeLibFragment.
        libFragment.onTextConfirmedListener = new TextLibFragment.OnTextConfirmedListener() {
            @Override
            public void onTextConfirmed(TextData textData) {
                libFragment.close();
                addText(textData);
            }

            @Override
            public void onCancel() {
                removeLibFragment(libFragment);
            }
        };
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of losing it on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainerId, libFragment, TAG_TEXT_LIB)
                .commitAllowingStateLoss();
    }

    public final void removeLibFragment(Fragment fragment) {
        // Skips the removal when no activity is known or the fragment is no longer attached.
        if (activity != null && fragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Adds a TextOverlayView for textData, centred in the container, and selects it.
     */
    public TextOverlayView addText(TextData textData) {
        // Text under 20 px is raised to 32 dp; e.g. at density 2.0 that is 64 px.
        if (textData.textPaint.getTextSize() < 20f) {
            textData.textPaint.setTextSize(container.getResources().getDisplayMetrics().density * 32f);
        }
        // An identity matrix marks a text that was never placed, so only such text is moved; e.g.
        // a 1080 × 1920 container and a 400 × 100 box give an offset of (340, 910).
        if (textData.canvasMatrix.isIdentity()) {
            RectF rect = new RectF();
            measureText(textData, rect);
            textData.canvasMatrix.postTranslate((container.getWidth() - rect.width()) / 2f,
                    (container.getHeight() - rect.height()) / 2f);
        }
        TextOverlayView textView = createView(activity, textData);
        // Existing text layers are marked inactive and redrawn before the new one joins.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextOverlayView) {
                ((TextOverlayView) child).active = false;
                child.invalidate();
            }
        }
        // Added last, the new view sits above the other children.
        container.addView(textView);
        if (listener != null) {
            listener.onTextSelected(textView);
        }
        return textView;
    }

    public final TextOverlayView createView(Activity activity, TextData textData) {
        // Icons are decoded anew for each view.
        Bitmap delete = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_delete);
        Bitmap zoom = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_zoom);
        Bitmap edit = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_keybroad_frame);
        TextOverlayView textView = new TextOverlayView(activity, textData, delete, zoom, null, edit, null,
                0, R.drawable.ic_delete_newpic, 0, R.drawable.ic_resize_newpic);
        // This host then gets the view's selection, edit and removal events and passes them on to
        // listener.
        textView.setTextAndStickerViewSelectedListener(this);
        textView.init();
        return textView;
    }

    public void saveState(Bundle outState, ViewGroup container, Object extra) {
        // Only TextOverlayView children are saved, in child order, so loadState re-adds them in
        // the same stacking order.
        ArrayList<TextData> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextOverlayView) {
                texts.add(((TextOverlayView) child).getTextData());
            }
        }
        outState.putSerializable(KEY_TEXTS, texts);
    }

    @SuppressWarnings("unchecked")
    public void loadState(FragmentActivity activity, Bundle savedState, ViewGroup container, int fragmentContainerId) {
        this.activity = activity;
        this.container = container;
        this.fragmentContainerId = fragmentContainerId;
        // Null when the bundle holds no saved texts.
        ArrayList<TextData> texts = (ArrayList<TextData>) savedState.getSerializable(KEY_TEXTS);
        if (texts == null) {
            return;
        }
        // Restored views keep their saved matrices, because addText's placement is not used, and
        // all start inactive without calling listener.
        for (TextData textData : texts) {
            TextOverlayView textView = createView(activity, textData);
            textView.active = false;
            container.addView(textView);
        }
    }

    /**
     * Closes an open text library; true when there was one to close.
     */
    public boolean dismiss(FragmentActivity activity) {
        // Only a visible library is closed; the cast holds because only TextLibFragment instances
        // are added under this tag here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_TEXT_LIB);
        if (fragment != null && fragment.isVisible()) {
            ((TextLibFragment) fragment).close();
            return true;
        }
        return false;
    }

    @Override
    public void onDataChanged(BaseData baseData) {
    }

    @Override
    public void onTextSelected(StickerItemView sticker) {
        if (listener != null) {
            listener.onTextSelected((TextOverlayView) sticker);
        }
    }

    @Override
    public void onTextPreview(StickerItemView sticker) {
    }

    /**
     * The edit icon opens the library on the text; confirming changes only its message.
     */
    @Override
    public void onTextEditDone(StickerItemView sticker) {
        final TextOverlayView textView = (TextOverlayView) sticker;
        // Without an activity there is no fragment manager to open the library with.
        if (activity == null) {
            return;
        }
        final TextLibFragment libFragment = new TextLibFragment();
        Bundle args = new Bundle();
        // The library starts from the layer's current TextData.
        args.putSerializable("text_data", textView.getTextData());
        libFragment.setArguments(args);
        libFragment.onTextConfirmedListener = new TextLibFragment.OnTextConfirmedListener() {
            @Override
            public void onTextConfirmed(TextData textData) {
                libFragment.close();
                // Only the message is copied back, so the layer keeps its position, paint and
                // effects; updateTextLayout then runs for the new text.
                textView.getTextData().message = textData.message;
                textView.updateTextLayout();
            }

            @Override
            public void onCancel() {
                removeLibFragment(libFragment);
            }
        };
        activity.getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainerId, libFragment, TAG_TEXT_LIB)
                .commitAllowingStateLoss();
    }

    @Override
    public void onTextRemoved(StickerItemView sticker) {
        // Removal is reported to listener as a deselection.
        if (listener != null) {
            listener.onTextDeselected((TextOverlayView) sticker);
        }
    }

    public static String[] lines(TextData textData) {
        // Limit -1 keeps trailing empty strings, so "a\n" gives two lines, the second one empty; a
        // null message counts as one empty line.
        return (textData.message == null ? "" : textData.message).split("\n", -1);
    }

    public static float lineStep(TextData textData) {
        // Distance between baselines: the font's spacing plus the extra line height of textData.
        return textData.textPaint.getFontSpacing() + textData.getLineHeight();
    }

    /**
     * The box the text occupies in its own coordinates, (0, 0) at the top left.
     */
    public static void measureText(TextData textData, RectF out) {
        float width = 0f;
        String[] lines = lines(textData);
        for (String line : lines) {
            width = Math.max(width, textData.textPaint.measureText(line));
        }
        // Padding leaves room around the glyphs and the stroke; e.g. size 64 and stroke 4 give 20.
        float pad = textData.textPaint.getTextSize() / 4f + textData.getStrokeWidth();
        // The last line adds only its font spacing; e.g. 3 lines with spacing 75 and line height 5
        // give 2 × 80 + 75 = 235.
        float height = lineStep(textData) * (lines.length - 1) + textData.textPaint.getFontSpacing();
        out.set(-pad, -pad, width + pad, height + pad);
    }

    /**
     * Draws the text of textData at the canvas origin: shadow, stroke, then fill, line by line,
     * aligned by the paint's alignment inside the widest line. maxWidth is the width of the view
     * the text was laid out in.
     */
    public static void drawText(Canvas canvas, TextData textData, int maxWidth) {
        String[] lines = lines(textData);
        float width = 0f;
        for (String line : lines) {
            width = Math.max(width, textData.textPaint.measureText(line));
        }
        Paint.Align align = textData.textPaint.getTextAlign();
        // Canvas.drawText places text by the paint's alignment, so the anchor is the left edge,
        // middle or right edge of the widest line.
        float x = align == Paint.Align.CENTER ? width / 2f : align == Paint.Align.RIGHT ? width : 0f;
        int alpha = textData.getAlphaOpacity();
        // Drawing uses copies of the paint, so textData.textPaint is unchanged while alpha, style
        // and shadow are adjusted.
        TextPaint fill = new TextPaint(textData.textPaint);
        fill.setStyle(Paint.Style.FILL);
        fill.setAlpha(alpha);
        float blur = textData.getBlurShadow();
        // A shadow is drawn only with a positive blur and a non-zero colour, and only by the fill.
        if (blur > 0 && textData.colorShadow != 0) {
            fill.setShadowLayer(blur, 0f, 0f, textData.colorShadow);
        } else {
            fill.clearShadowLayer();
        }
        TextPaint stroke = null;
        // A stroke needs a positive width and a colour other than white; setAlpha comes after
        // setColor because setColor replaces the alpha too.
        if (textData.getStrokeWidth() > 0 && textData.getStrokeColor() != Color.WHITE) {
            stroke = new TextPaint(textData.textPaint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(textData.getStrokeWidth());
            stroke.setColor(textData.getStrokeColor());
            stroke.setAlpha(alpha);
            stroke.clearShadowLayer();
        }
        // ascent() is negative, so the first baseline lies below 0 by the ascent and the top of
        // the first line sits at y = 0.
        float baseline = -textData.textPaint.ascent();
        for (String line : lines) {
            // The stroke is drawn first, so the fill covers its inner half.
            if (stroke != null) {
                canvas.drawText(line, x, baseline, stroke);
            }
            canvas.drawText(line, x, baseline, fill);
            // Uses the same step as measureText, so the drawn lines match the measured height.
            baseline += lineStep(textData);
        }
    }

    /**
     * Told which text layer is selected; the text tool's TextStickerListener is one.
     */
    public interface TextSelectionListener {
        void onTextDeselected(TextOverlayView textView);

        void onTextSelected(TextOverlayView textView);
    }
}
