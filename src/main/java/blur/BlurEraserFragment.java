/*
 * Hosts an Android editing screen that draws on a screen-width copy of sourceBitmap through a
 * history.DrawHistory view, with an options panel whose tab selection, undo/redo, save, back and
 * toggle actions are handled by listener objects holding this fragment. The brush size and
 * hardness live in the private "setting" preferences, which the static brush builders both read
 * and write, so they feed the options panel, the preview image and the draw view's stroke width
 * and blur radius. The caller must set sourceBitmap, and maskBitmap when one is used, and supply a
 * "mode" argument before the view is created, since mode picks both the tabs and the draw view.
 */
package blur;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import photoBeautyPlus.makeup.camera.R;

public class BlurEraserFragment extends Fragment {
    public Context context;
    public View rootView, maskUndoView, maskRedoView;
    public ImageButton saveButton, backButton, undoButton, redoButton;
    public LinearLayout toggleLayout;
    public TabLayout tabLayout;
    public FrameLayout contentFrame;
    public RelativeLayout canvasContainer;
    public ImageView previewImage;
    public com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment optionFragment;
    public com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment.EraserListener optionListener;
    public color.ColorFragment colorFragment;
    public color.ColorFragment.Listener colorListener;
    public Bitmap maskBitmap;
    /**
     * Read from the arguments in onCreate and compared with "blur", "colorSplash" and
     * "eraser_sticker" in onCreateView, which dereferences it, so the fragment needs arguments
     * carrying a mode.
     */
    public String mode;
    public ResultListener resultListener;
    public history.HistoryCallback onUndoClick;
    public Bitmap sourceBitmap;
    public history.DrawHistory drawView;
    public FragmentActivity activity;
    public boolean flagStarted = false;
    public boolean flagPaused = false;

    public BlurEraserFragment() {
    }

    /**
     * Id 0 writes "size" and any other id writes "hardness"; apply() stores the change in memory
     * at once and writes the file in the background.
     */
    public static void saveSetting(int id, int value, Context context2) {
        SharedPreferences settings = context2.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (id == 0) {
            editor.putInt("size", value);
        } else {
            editor.putInt("hardness", value);
        }
        editor.apply();
    }

    /**
     * Removing and re-adding the preview makes it the last child of canvasContainer, so it draws
     * above the draw view added in onCreateView.
     */
    public static void updatePreview(BlurEraserFragment abstractFragment, int type, int value) {
        ImageView splashedImage = abstractFragment.previewImage;
        abstractFragment.canvasContainer.removeView(splashedImage);
        if (type == 0) {
            splashedImage.setImageBitmap(createCircleBrush(value, abstractFragment.context));
        } else {
            splashedImage.setImageBitmap(createBlurBrush(value, abstractFragment.context));
        }
        abstractFragment.canvasContainer.addView(splashedImage);
    }

    /**
     * Value 40 gives brushSize 20, paramColorSplash 70 and paramBlur 30, so hardness is 0.03. With
     * a stored size of 50, the bitmap is 100 px, the centre is 50 and the radius is 48.5, the blur
     * radius is 30*50*1.8/200 = 13.5, and (70-50)*2 = 40 is saved as hardness.
     */
    public static Bitmap createBlurBrush(int value, Context context2) {
        int paramColorSplash;
        int paramBlur;
        int brushSize = 4;
        Bitmap circleBitmap;
        // Values 0 and 1 halve to 0, so the brush size falls back to 4 and paramColorSplash
        // becomes 54.
        int brushSize1 = value / 2;
        if (brushSize1 >= 1) {
            brushSize = brushSize1;
        }
        paramColorSplash = brushSize + 50;
        paramBlur = 100 - paramColorSplash;
        float hardness = paramBlur * 0.001F;
        // The size comes from preferences, not from value, so it reflects the last
        // createCircleBrush call.
        int size = loadSetting(0, context2) * 2;
        float center = (float) (size / 2);
        float radius = center - hardness * center;
        circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(1.0F);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center, center, radius, paint);
        Bitmap brushBitmap = Bitmap.createBitmap(circleBitmap.getWidth(), circleBitmap.getHeight(), circleBitmap.getConfig());
        Canvas canvas2 = new Canvas(brushBitmap);
        Path path = new Path();
        path.addCircle(center, center, radius, Path.Direction.CW);
        canvas2.drawBitmap(circleBitmap, 0.0F, 0.0F, null);
        int size2 = loadSetting(0, context2);
        Paint paint2 = new Paint();
        // DST_IN keeps destination pixels only where the source has alpha, so this zero-alpha
        // stroke clears the circle's rim, and the mask filter softens the cleared edge.
        paint2.setAlpha(0);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        float f2 = size2;
        paint2.setStrokeWidth(f2);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Values of 100 or more give paramColorSplash >= 100 and paramBlur <= 0, so the rim is cut
        // hard with no blur.
        if (paramColorSplash >= 100 || paramColorSplash <= 0) {
            paint2.setMaskFilter(null);
        } else {
            if (paramColorSplash <= 0) {
                paint2.setMaskFilter(new BlurMaskFilter((f2 * 1.8F) / 2.0F, BlurMaskFilter.Blur.NORMAL));
            } else {
                paint2.setMaskFilter(new BlurMaskFilter((paramBlur * size2 * 1.8F) / 200.0F, BlurMaskFilter.Blur.NORMAL));
            }
        }
        canvas2.drawPath(path, paint2);

        // Maps paramColorSplash 50..100 back to a hardness of 0..100, which updatePreview callers
        // and the draw view read later.
        saveSetting(1, (paramColorSplash - 50) * 2, context2);
        return brushBitmap;
    }

    public static Bitmap createCircleBrush(int customSize, Context context2) {
        // Sizes below 5 are raised to 5. The 10 px of padding leaves 5 px around the circle: 30
        // gives a 40x40 bitmap with radius 15.
        if (customSize < 5) {
            customSize = 5;
        }
        int size = customSize + 10;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(5.0F);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(((float) bitmap.getWidth()) / 2.0F, ((float) bitmap.getHeight()) / 2.0F, ((float) customSize) / 2.0F, paint);
        saveSetting(0, customSize, context2);
        return bitmap;
    }

    /**
     * Both keys default to 50 when nothing has been saved yet.
     */
    public static int loadSetting(int id, Context context2) {
        SharedPreferences settings = context2.getSharedPreferences("setting", Context.MODE_PRIVATE);
        if (id == 0) {
            return settings.getInt("size", 50);
        } else {
            return settings.getInt("hardness", 50);
        }
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Uses the same container id that onCreateView looks up as contentFrame. commit() runs the
        // replacement asynchronously on the main thread.
        transaction.replace(com.applovin.sdk.R.id.content, fragment, "fragmentBlur");
        transaction.commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            mode = bundle1.getString("mode", "null");
        }
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_blur_eraser, viewGroup, false);
        // Needs a non-null container, because the context is taken from it.
        context = viewGroup.getContext();

        contentFrame = rootView.findViewById(com.applovin.sdk.R.id.content);
        backButton = rootView.findViewById(R.id.btnBack);
        saveButton = rootView.findViewById(R.id.btnSave);
        canvasContainer = rootView.findViewById(com.ironsource.sdk.mediation.R.id.linear);
        previewImage = rootView.findViewById(R.id.copedImage);

        tabLayout = rootView.findViewById(R.id.tablayout_cut);
        toggleLayout = rootView.findViewById(R.id.btn_toggle);
        undoButton = rootView.findViewById(R.id.buttonUndo);
        redoButton = rootView.findViewById(R.id.buttonRedo);
        maskUndoView = rootView.findViewById(R.id.maskUndo);
        maskRedoView = rootView.findViewById(R.id.maskRedo);

        undoButton.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 9));
        redoButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 9));

        setTabButtonFont(tabLayout, context);
        optionListener = new OptionListener(this);
        colorListener = new ColorListener(this);

        {
            // The option panel starts from the stored size and hardness, so it matches the brush
            // used by the draw view below.
            int size = loadSetting(0, context);
            int hardness = loadSetting(1, context);
            optionFragment = new com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("size", size);
            bundle1.putInt("hardness", hardness);
            optionFragment.setArguments(bundle1);
            optionFragment.eraserListener = optionListener;
            colorFragment = new color.ColorFragment();
            colorFragment.listener = colorListener;

            AddTabSelectedListener(tabLayout, new TabSelectedListener(this));
            replaceFragment(optionFragment);
        }

        contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(new UndoListener(this));

        // Only the blur mode keeps the second tab
        if (!mode.equals("blur")) {
            TabLayout tab_layout = tabLayout;
            // removeTabAt clears the tab, returns it to the shared pool, renumbers the rest and
            // moves the selection to the first tab if the removed one was selected.
            tab_layout.removeTabAt(1);
        }

        saveButton.setOnClickListener(new SaveClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        toggleLayout.setOnClickListener(new ToggleClickListener(this));

        // Scale the bitmaps to the screen width, keeping their aspect ratio
        int oldWidth = sourceBitmap.getWidth();
        int oldHeight = sourceBitmap.getHeight();
        double ratio = (double) oldWidth / (double) oldHeight;
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        double d = width;
        int height = (int) (d / ratio);
        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, false);
        // The mask is scaled to the same width by its own aspect ratio, so it lines up with the
        // source when both ratios match.
        if (maskBitmap != null) {
            oldWidth = maskBitmap.getWidth();
            oldHeight = maskBitmap.getHeight();
            ratio = (double) oldWidth / (double) oldHeight;
            defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
            width = defaultDisplay.getWidth();
            d = width;
            height = (int) (d / ratio);
            maskBitmap = Bitmap.createScaledBitmap(maskBitmap, width, height, false);
        }
        // For "eraser_sticker" no draw view is built here, so drawView must already be assigned
        // before the calls below use it.
        if (mode.equals("blur")) {//Blur Brush mode
            drawView = new history.DrawHistory(getContext(), sourceBitmap, Boolean.TRUE);
        } else if (mode.equals("colorSplash")) {
            drawView = new history.DrawHistory(getContext(), sourceBitmap, Boolean.FALSE);
        } else if (!mode.equals("eraser_sticker")) {
            // Any other mode hides the options panel and passes the mask into the draw view.
            rootView.findViewById(R.id.optionLayout).setVisibility(View.GONE);
            drawView = new history.DrawHistory(getContext(), sourceBitmap, maskBitmap);
        }

        // Stroke width and blur radius come from the stored size and hardness, the same values
        // that the brush builders keep up to date.
        drawView.setStrokeWidth(loadSetting(0, context));
        drawView.setBlurRadius(loadSetting(1, context));
        drawView.setOnUndoStateListener(new UndoStateListener(this));
        drawView.getOnUndoClick();
        Objects.requireNonNull(optionFragment);
        onUndoClick = drawView.getOnUndoClick();

        // Added after previewImage, so the draw view sits below any preview that updatePreview
        // re-adds.
        canvasContainer.addView(drawView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the listener and the view tree once the view is gone, while the
        // fragment instance itself may live on.
        resultListener = null;
        rootView = null;
        Objects.requireNonNull(drawView);
    }

    public void AddTabSelectedListener(TabLayout tabLayout, TabSelectedListener onTabSelectedListener) {
        TabLayout.OnTabSelectedListener abstractSelectedTabListener = onTabSelectedListener;
        tabLayout.addOnTabSelectedListener(abstractSelectedTabListener);
    }

    public void setTabButtonFont(TabLayout tabLayout, Context context) {
        if (context != null) {
            // Assumes that the first child of the TabLayout is the strip holding one ViewGroup per
            // tab.
            ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

            int count = slidingTabStrip.getChildCount();
            for (int i = 0; i < count; i++) {
                ViewGroup tab = (ViewGroup) slidingTabStrip.getChildAt(i);
                int count2 = tab.getChildCount();
                for (int j = 0; j < count2; j++) {
                    }
                }
            }
        }

    /**
     * Callback through which results and mode changes leave this fragment.
     */
    public interface ResultListener {
        void onBitmapReady(Bitmap bitmap);

        void onModeChanged(boolean z);
    }
}
