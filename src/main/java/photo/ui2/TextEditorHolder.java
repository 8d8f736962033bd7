/*
 * Brush strokes go into a transparent mask bitmap the size of the picture, which stays apart from
 * the picture until done draws it in. Each touch is mapped through the inverse of the image view's
 * matrix into picture pixels, stroked onto the mask with the current brush, and then shown on a
 * fresh copy of the picture. setup must run before any touch or done, because it creates the mask
 * and only registers this object for touches at its very end.
 */
package photo.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.impl.a.a.b.a.d_2;
import com.applovin.impl.a.a.b_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.TouchImageView;

import callback.FinishCallback;
import photoBeautyPlus.makeup.camera.R;

/**
 * The hair tool of the slim-body screen: redraw brushes the chosen colour over the picture,
 * erase takes it off again, the colour button opens the colour row. Done bakes the colour into
 * the picture.
 */
public class TextEditorHolder implements SlimBodyActivity.Tool, TouchImageView.OnTouchInterface, View.OnClickListener {
    /**
     * Both fields hold the same screen that was passed to the constructor.
     */
    public final SlimBodyActivity activity;
    public final SlimBodyActivity host;
    public ImageView redrawButton;
    public ImageView eraseButton;
    public ImageView colorButton;
    public LinearLayout colorPanel;
    public View optionsPanel;
    public boolean optionsPanelShown;
    public boolean colorMode;
    public Paint redrawBrush = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint eraseMode = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Points at one of the two brushes, and starts as the redraw brush.
     */
    public Paint currentBrush;
    public FinishCallback callback;
    public View.OnClickListener listener;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public float lastX;
    public float lastY;

    public TextEditorHolder(SlimBodyActivity activity) {
        this.activity = activity;
        this.host = activity;
        this.callback = new FinishListener(this);
        this.listener = this;
        for (Paint brush : new Paint[]{this.redrawBrush, this.eraseMode}) {
            brush.setStyle(Paint.Style.STROKE);
            brush.setStrokeCap(Paint.Cap.ROUND);
            brush.setStrokeJoin(Paint.Join.ROUND);
            // A stroke is a twelfth of the picture width in picture pixels, so a picture 1200 px
            // wide gets 100 px strokes, the same share on any picture.
            brush.setStrokeWidth(activity.bitmap.getWidth() / 12.0f);
        }
        // The brush starts with the third colour of list_colors at half opacity (alpha 128 of
        // 255).
        this.redrawBrush.setColor(Color.parseColor(activity.getResources().getStringArray(R.array.list_colors)[2]));
        this.redrawBrush.setAlpha(128);
        // CLEAR makes the mask pixels under a stroke transparent, so erasing removes brushed
        // colour but never changes the picture.
        this.eraseMode.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.currentBrush = this.redrawBrush;
    }

    public void setup() {
        this.redrawButton = this.activity.findViewById(R.id.btnRedraw);
        this.eraseButton = this.activity.findViewById(R.id.btnErase);
        this.colorButton = this.activity.findViewById(R.id.btnColor);
        this.colorPanel = this.activity.findViewById(R.id.colorPanel);
        this.optionsPanel = this.activity.findViewById(R.id.optionsPanel);
        // ARGB_8888 keeps an alpha channel, and a new bitmap starts fully transparent, so an
        // untouched mask changes nothing.
        this.maskBitmap = Bitmap.createBitmap(this.activity.bitmap.getWidth(), this.activity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.redrawButton.setOnClickListener(new ModeClickListener(this, 0));
        this.eraseButton.setOnClickListener(new d_2(this, 15));
        this.colorButton.setOnClickListener(new b_2(this, 18));
        this.activity.findViewById(R.id.btnCloseOptions).setOnClickListener(new ModeClickListener(this, 1));
        // The panel is emptied first so that a second setup does not add every swatch twice.
        this.colorPanel.removeAllViews();
        for (String color : this.activity.getResources().getStringArray(R.array.list_colors)) {
            View swatch = new View(this.activity);
            swatch.setBackgroundColor(Color.parseColor(color));
            // onClick reads this colour string in the tag to tell a swatch apart from the done and
            // cancel buttons.
            swatch.setTag(color);
            swatch.setOnClickListener(this.listener);
            this.colorPanel.addView(swatch, new LinearLayout.LayoutParams(96, 96));
        }
        this.activity.findViewById(R.id.btnHairCancel).setOnClickListener(this);
        this.activity.findViewById(R.id.btnHairDone).setOnClickListener(this);
        this.optionsPanel.setVisibility(View.VISIBLE);
        this.optionsPanelShown = true;
        this.activity.toolMenu.setVisibility(View.GONE);
        this.activity.findViewById(R.id.hairPanel).setVisibility(View.VISIBLE);
        this.activity.imageView.setOnTouchInterface(this);
    }

    /**
     * Bakes the brushed colour into the picture.
     */
    public void applyChanges() {
        // activity.bitmap must be mutable here, since a Canvas cannot wrap an immutable bitmap.
        new Canvas(this.activity.bitmap).drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        // The mask is cleared after baking so the same strokes are not drawn into the picture a
        // second time.
        this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    public void showPreview() {
        // A new mutable copy on each call leaves the picture itself unchanged until done.
        Bitmap preview = this.activity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(preview).drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        this.activity.imageView.setImageBitmap(preview);
    }

    @Override
    public void onTouch(MotionEvent event) {
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back to picture pixels: with a scale of 2 and an x
        // offset of 100, a touch at x 300 lands at x 100.
        this.activity.imageView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // A down event starts a stroke with one round dot, and each later event joins the last
        // point to the new one.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            this.maskCanvas.drawLine(this.lastX, this.lastY, point[0], point[1], this.currentBrush);
        } else {
            this.maskCanvas.drawPoint(point[0], point[1], this.currentBrush);
        }
        this.lastX = point[0];
        this.lastY = point[1];
        showPreview();
    }

    /**
     * A colour swatch sets the brush colour; done and cancel close the tool.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof String) {
            // setColor also takes the alpha from the colour string, so half opacity is set again
            // afterwards.
            this.redrawBrush.setColor(Color.parseColor((String) view.getTag()));
            this.redrawBrush.setAlpha(128);
            this.colorMode = false;
            this.colorButton.setImageResource(R.drawable.ic_color_slimbody);
            this.colorPanel.setVisibility(View.INVISIBLE);
            return;
        }
        // Cancel skips baking, so the picture stays as it was.
        if (view.getId() == R.id.btnHairDone) {
            applyChanges();
        }
        this.activity.closeTool();
    }
}
