/*
 * Lets the user lay a decorative frame over a photo, then drag, pinch and rotate the photo inside
 * it, set its transparency, and bake the on-screen result into a new bitmap. initContent builds a
 * category list and one pager page for each subfolder of the "frames" asset folder. Pages report a
 * chosen frame back through setFrame, which swaps the frame and overlay bitmaps and lays out the
 * inner FrameView again. FrameView keeps frameMatrix for the photo, backgroundMatrix for the frame
 * and overlayMatrix for the overlay, all in screen coordinates, and draws the photo masked by the
 * frame. onFrameOk replays the same drawFrame call and the text stickers onto an offscreen canvas,
 * then hands the bitmap to the hosting EditActivity. photoBitmap must be set before onCreateView,
 * and a selectedFrameIndex of -1 means no frame is applied.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import utils.MathUtils;

import features.AdsFeature;

import sticker.StickerItemView;
import sticker.TextItemView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.i.n_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.FrameChildFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.SettingsHolder;
import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import gesture.RotationDetector;

import frame.FrameItem;

import java.io.IOException;
import java.util.ArrayList;

import photo.ui.BaseMvpFragment;
import photo.ui.ChildViewListener;
import photo.ui.FrameLoader;
import photo.ui.FramePageListener;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

import text.draw.ui.EditorHost;

import app.editor.ActionTouchListener;
import app.editor.FrameAdapter;
import app.editor.TabPagerAdapter;

import permission.PermissionChecker;

/**
 * Fragment về frame trên text -> frame
 */

public class FrameFragment extends BaseMvpFragment<Object, Object> {
    /**
     * Index of the file in a frame folder that serves as the category thumbnail; also the page and
     * list item selected at start.
     */
    public static final int DEFAULT_SELECTION = 0;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.btn_frame_choose)
    public ImageButton imbChooseFrame;
    @BindView(com.applovin.sdk.R.id.title)
    public TextView mTitle;
    @BindView(R.id.btnCancel)
    public ImageButton btnCancel;
    @BindView(R.id.header)
    public ConstraintLayout mHeader;
    @BindView(R.id.btn_frame_ok)
    public ImageButton mBtnOk;
    @BindView(R.id.llMore)
    public ConstraintLayout llMore;
    @BindView(R.id.view_pagger)
    public ViewPager mViewPager;
    @BindView(R.id.ctlFrameBottom)
    public View frameCategory;
    @BindView(R.id.llSb)
    public View transparentFrame;
    @BindView(R.id.btn_frame_view)
    public ImageButton mViewImage;
    @BindView(R.id.rcyFrame)
    public RecyclerView rcyFrame;
    @BindView(R.id.sbTransparent)
    public SeekBar sbTransparent;
    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public LinearLayout mDivider;


    /**
     * Copied from the base class activity in onCreateView; used for the window size, for toasts
     * and by the text and sticker helpers.
     */
    public FragmentActivity hostActivity;

    /**
     * Set in onAttach; onCreate fills it again only if it is still null.
     */
    public FragmentActivity parentActivity;

    /**
     * Photo being framed. It must be non-null before onCreateView, otherwise the error toast is
     * shown and the fragment closes. FrameView reads its size in its constructor.
     */
    public Bitmap photoBitmap;
    /**
     * Frame mask, drawn through backgroundMatrix; the photo shows only where it is opaque. The
     * fragment owns it: it is recycled when setFrame replaces it and in onDestroy.
     */
    public Bitmap frameBitmap;
    /**
     * Drawn on top of the masked photo through overlayMatrix, with the same ownership as
     * frameBitmap.
     */
    public Bitmap overlayBitmap;

    /**
     * Places frameBitmap on screen. It is rebuilt on every layoutFrame and also maps hitBounds and
     * the pinch pivot.
     */
    public Matrix backgroundMatrix;
    /**
     * Places overlayBitmap on screen with the same scale and offset as the frame.
     */
    public Matrix overlayMatrix;
    /**
     * Maps photo pixels to screen pixels. Drag, pinch and rotation all post onto it, and
     * layoutFrame resets it.
     */
    public Matrix frameMatrix;
    /**
     * Shared buffer returned by getCombinedMatrix; its contents are overwritten on every call.
     */
    public Matrix resultMatrix = new Matrix();
    public Matrix extraMatrix = new Matrix();

    /**
     * 140dp converted to pixels and subtracted from screenHeight to give FrameView.maxViewHeight.
     */
    public float bottomOffset;
    /**
     * Display size captured in onCreateView. It stays 0 until then, and FrameView reads it when it
     * is constructed.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * -1 means no frame: the photo is drawn alone, touches are not handled and export is sized
     * from the photo. Any other value sizes the export from the overlay.
     */
    public int selectedFrameIndex = -1;
    /**
     * True when the asset folder holds more than one category, so that onFrameChooser shows the
     * category bar again.
     */
    public boolean hasCategories;

    public FrameView frameView;

    public TabPagerAdapter pagerAdapter;
    public FrameAdapter frameAdapter;
    public FrameLayout stickerContainer;
    public EditorHost textLibHelper;
    public SettingsHolder stickerHolder;
    /**
     * Container id handed to the text helper when it restores saved state.
     */
    public int containerId = R.id.pip_text_view_fragment_container;


    public FrameFragment() {
    }

    @Override
    public void initContent() {
        // frames stays null, so the list and pager setup below is skipped, when the top asset
        // listing fails or when "frames" is empty.
        ArrayList<FrameItem> frames = null;
        try {
            final String[] filePaths = activity.getAssets().list("frames");
            if (filePaths != null && filePaths.length > 0) {
                // With a single category the category bar is hidden; with two or more it is shown.
                if (filePaths.length > 1) {
                    hasCategories = true;
                    frameCategory.setVisibility(View.VISIBLE);
                } else {
                    frameCategory.setVisibility(View.GONE);
                }

                frames = new ArrayList<>();

                pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

                // Each subfolder yields one list item and one pager page. For example, folder "a"
                // holding files x and y gives the item path "frames/a/x". The page receives "a"
                // under "assets" and reports picks through FrameLoader. A folder that fails to
                // list adds neither, so items and pages stay aligned.
                for (int i = 0; i < filePaths.length; i++) {
                    try { //add các ảnh frame vào

                        final String[] frameFilePaths = activity.getAssets().list("frames" + "/"
                                + filePaths[i]);
                        String frameUri = "frames" + "/" + filePaths[i] + "/" +
                                frameFilePaths[DEFAULT_SELECTION];
                        final FrameItem item = new FrameItem(-1, frameUri);
                        item.folderName = filePaths[i];
                        frames.add(item);
                        // Pass the frame folder name to the fragment
                        Bundle args = new Bundle();
                        args.putString("assets", filePaths[i]);

                        FrameChildFragment frameChildFragment = new FrameChildFragment();
                        frameChildFragment.setArguments(args);
                        frameChildFragment.callback = new FrameLoader(this);
                        pagerAdapter.fragments.add(frameChildFragment);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            // A failure to list the top folder shows the error toast, which also closes the
            // fragment.
            e.printStackTrace();
            showLoadError();
            frames = null;
        }
        if (frames != null) {
            frameAdapter = new FrameAdapter(frames);
            frameAdapter.listener = new n_2(this, 9);
            // The category list scrolls horizontally and starts with item 0 selected, matching the
            // pager's first page.
            rcyFrame.setLayoutManager(new LinearLayoutManager(getContext(),
                    RecyclerView.HORIZONTAL, false));
            rcyFrame.setAdapter(frameAdapter);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(DEFAULT_SELECTION);
            mViewPager.setCurrentItem(DEFAULT_SELECTION);
            mViewPager.addOnPageChangeListener(new FramePageListener(this));
            frameAdapter.setSelectedPosition(DEFAULT_SELECTION);
            // Raises the pager, header and category bar above their siblings in drawing and touch
            // order.
            mViewPager.bringToFront();
            mHeader.bringToFront();
            frameCategory.bringToFront();
            mViewImage.setOnTouchListener(new ActionTouchListener(this, 3));
        }
        // Seek bar progress becomes the alpha of photoPaint. That paint draws the photo when no
        // frame is selected and the overlay when one is, so frameView must already exist when the
        // bar moves.
        sbTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
                frameView.photoPaint.setAlpha(i);
                frameView.postInvalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar1) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar1) {
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parentActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (parentActivity == null)
            parentActivity = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_frame, container, false);

        ViewGroup viewGroup = (ViewGroup) rootView;
        hostActivity = activity;
        // For example, a density of 3 gives 420 pixels.
        bottomOffset = getResources().getDisplayMetrics().density * 140f;

        if (photoBitmap == null) {
            showLoadError();
        } else {
            WindowManager windowManager = hostActivity.getWindowManager();
            Point point = new Point();
            // The display size fixes every fit and offset that FrameView computes.
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;

            // The FrameView constructor lays itself out from the screen size and photoBitmap, so
            // both must be set before this call.
            frameView = new FrameView(hostActivity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // -2 is WRAP_CONTENT for both sides. -1 is the true value RelativeLayout expects for a
            // verb rule, which centres the view.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            viewGroup.addView(frameView, params);
            // FrameView is added last, so it would sit above everything else. The seek bar row and
            // the sticker container are brought back to the front so they stay visible and
            // touchable.
            View v = viewGroup.findViewById(R.id.llSb);
            v.bringToFront();
            stickerContainer = (FrameLayout) viewGroup.findViewById(R.id.sticker_view_container);
            stickerContainer.bringToFront();
            // Watches views being added to or removed from the sticker container.
            stickerContainer.setOnHierarchyChangeListener(new ChildViewListener(this));
            textLibHelper = new EditorHost();
            stickerHolder = new SettingsHolder();
            // On recreation, both helpers restore their items into the sticker container.
            if (savedInstanceState != null) {
                textLibHelper.loadState(hostActivity, savedInstanceState, stickerContainer, containerId);
                stickerHolder.loadState(hostActivity, savedInstanceState, stickerContainer);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the bitmaps taken over through setFrame are recycled; photoBitmap is left as it is.
        if (frameBitmap != null) {
            frameBitmap.recycle();
        }
        frameBitmap = null;

        if (overlayBitmap != null) {
            overlayBitmap.recycle();
        }
        overlayBitmap = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The text helper exists only after onCreateView ran with a photo, or after onBackPressed
        // created it.
        if (textLibHelper != null)
            textLibHelper.saveState(outState, stickerContainer, null);
    }

    @OnClick
    public void onFrameChooser() {
        // Enters picking mode: shows the pager, and the category bar only when there are
        // categories. It hides the choose, transparency, preview and OK controls.
        mViewPager.setVisibility(View.VISIBLE);
        if (hasCategories) {
            frameCategory.setVisibility(View.VISIBLE);
        }
        imbChooseFrame.setVisibility(View.INVISIBLE);
        transparentFrame.setVisibility(View.GONE);
        mViewImage.setVisibility(View.INVISIBLE);

        mBtnOk.setVisibility(View.INVISIBLE);
    }

    @OnClick
    public void onFrameOk() {
        // Without storage permission nothing is rendered; only the toast is shown.
        if (PermissionChecker.hasStoragePermission(activity)) {
            // The longest output side comes from PermissionChecker.getMaxImageSize, given
            // FrameView.maxDimension (1280).
            int targetResultImageSize = PermissionChecker.getMaxImageSize(frameView.maxDimension);

            // Values are copied from the view so that the render below uses the layout as it
            // appears on screen now.
            final boolean frameIsTaller = frameView.isFrameTallerThan(photoBitmap);
            final boolean frameIsTallerFrame = overlayBitmap != null && frameView.isFrameTallerThan(overlayBitmap);
            final int colorReplacementIndex = selectedFrameIndex;
            final FrameLayout stickerContainer = FrameFragment.this.stickerContainer;

            float mViewWidthC = frameView.viewWidth;
            float mMaxViewHeightC = frameView.maxViewHeight;

            float mFitScaleC = frameView.scale;
            float mOffsetXC = frameView.offsetX;
            float mOffsetYC = frameView.offsetY;
            int mScreenHeightC = screenHeight;
            int mScreenWidthC = screenWidth;

            final Bitmap bitmap = photoBitmap;
            final float frameWidth = frameView.baseWidth,
                    frameHeight = frameView.availableHeight;
            final int overlayWidth = overlayBitmap != null ? overlayBitmap.getWidth() : 0,
                    overlayHeight = overlayBitmap != null ? overlayBitmap.getHeight() : 0;
            final int maxDimension = targetResultImageSize;

            int frameRenderWidth;
            int frameRenderHeight;
            float currentRenderScale;
            float[] imageOffset = new float[]{0, 0};
            Bitmap resultBitmap;
            Canvas canvas;

            // No frame: the output covers the photo as it is fitted on screen. Width fit applies
            // when isFrameTallerThan holds, otherwise height fit. The offsets give the screen
            // position of the image's top-left corner.
            if (colorReplacementIndex == -1) {
                frameRenderWidth = bitmap.getWidth();
                frameRenderHeight = bitmap.getHeight();
                if (frameIsTaller) {
                    currentRenderScale = frameWidth / bitmap.getWidth();
                    mOffsetXC = (int) ((mScreenWidthC - mViewWidthC) / 2f);
                } else {
                    currentRenderScale = frameHeight / bitmap.getHeight();
                    mOffsetXC = AdsFeature.centerOffset(bitmap.getWidth(), currentRenderScale, 2f, mScreenWidthC / 2f);
                }
                mOffsetYC = AdsFeature.centerOffset(bitmap.getHeight(), currentRenderScale, 2f, (mScreenHeightC + 0f) / 2f);
                imageOffset[0] = mOffsetXC;
                imageOffset[1] = mOffsetYC;
                frameRenderWidth *= currentRenderScale;
                frameRenderHeight *= currentRenderScale;
                // Rescales so the longer side equals maxDimension. For example, 1080x1620 with
                // 1280 gives a scale of about 0.790 and an output of 853x1280. A side that
                // truncates to 0 falls back to its unscaled size.
                float renderScale = maxDimension / (float) Math.max(frameRenderHeight, frameRenderWidth);
                int renderWidth = (int) (frameRenderWidth * renderScale),
                        renderHeight = (int) (frameRenderHeight * renderScale);
                renderWidth = (renderWidth > 0) ? renderWidth : frameRenderWidth;
                renderHeight = (renderHeight > 0) ? renderHeight : frameRenderHeight;
                // From here, currentRenderScale maps screen pixels to output pixels.
                currentRenderScale = renderScale;
                frameRenderWidth = renderWidth;
                frameRenderHeight = renderHeight;
                resultBitmap = Bitmap.createBitmap(frameRenderWidth,
                        frameRenderHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(resultBitmap);
            } else {
                // Frame selected: the output covers the overlay as placed on screen, starting from
                // FrameView's scale and offsets. When the overlay passes the taller test, the
                // smaller of the view-width and max-view-height ratios is used instead.
                frameRenderWidth = overlayWidth;
                frameRenderHeight = overlayHeight;
                currentRenderScale = mFitScaleC;
                if (frameIsTallerFrame) {
                    currentRenderScale = Math.min((mViewWidthC) / frameRenderWidth,
                            mMaxViewHeightC / frameRenderHeight);
                }

                frameRenderWidth *= currentRenderScale;
                frameRenderHeight *= currentRenderScale;
                float renderScale = maxDimension / (float) Math.max(frameRenderHeight, frameRenderWidth);
                int renderWidth = (int) (frameRenderWidth * renderScale),
                        renderHeight = (int) (frameRenderHeight * renderScale);
                renderWidth = (renderWidth > 0) ? renderWidth : frameRenderWidth;
                renderHeight = (renderHeight > 0) ? renderHeight : frameRenderHeight;
                currentRenderScale = renderScale;
                frameRenderWidth = renderWidth;
                frameRenderHeight = renderHeight;
                resultBitmap = Bitmap.createBitmap(frameRenderWidth,
                        frameRenderHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(resultBitmap);
                imageOffset[0] = mOffsetXC;
                imageOffset[1] = mOffsetYC;
            }


            // Translating by minus the offset and then scaling puts the image's top-left corner at
            // (0,0) and stretches the image area over the bitmap. drawFrame then paints exactly
            // what the screen shows.
            Matrix canvasMatrix = new Matrix();
            canvasMatrix.reset();
            canvasMatrix.postTranslate(-imageOffset[0], -imageOffset[1]);
            canvasMatrix.postScale(currentRenderScale, currentRenderScale);
            canvas.setMatrix(canvasMatrix);

            frameView.drawFrame(canvas);

            Matrix textMatrix;
            // Only TextItemView children are rendered. Each uses its own canvas matrix, or
            // identity in snap mode, followed by the same screen-to-output mapping.
            for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                textMatrix = new Matrix();
                View childView = stickerContainer.getChildAt(i);
                if (childView instanceof TextItemView) {
                    TextData textData = ((TextItemView) childView).getTextData();
                    if (!textData.getSnapMode()) {
                        textMatrix.set(textData.getCanvasMatrix());
                    }
                    textMatrix.postTranslate(-imageOffset[0], -imageOffset[1]);
                    textMatrix.postScale(currentRenderScale, currentRenderScale);
                    canvas.setMatrix(textMatrix);
                    EditorHost.drawText(canvas, textData, mScreenWidthC);
                }

            }
            ((EditActivity) activity).applyBitmap(resultBitmap);
            // The result has already been passed to EditActivity.applyBitmap; popping the back
            // stack closes this fragment.
            activity.getSupportFragmentManager().popBackStack();

        } else {
            Toast.makeText(activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frame;
    }

    /**
     * No presenter or view is supplied to the MVP base; the fragment drives itself.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    /**
     * Back closes one layer per press, in this order: the open text editor, then the sticker
     * settings, then every selected sticker decoration is deselected together. Only when none of
     * these applies does the fragment dismiss itself.
     */
    public void onBackPressed() {
        // The helpers are created on demand, so back also works when onCreateView never built
        // them.
        if (stickerHolder == null) {
            stickerHolder = new SettingsHolder();
        }
        if (textLibHelper == null) {
            textLibHelper = new EditorHost();
        }

        boolean dismissed = false;
        if (textLibHelper != null) {
            dismissed = textLibHelper.dismiss(hostActivity);
        }
        if (dismissed) {
            return;
        }

        dismissed = stickerHolder.dismiss(hostActivity);
        if (dismissed) {
            return;
        }

        if (textLibHelper != null) {
            ViewGroup viewGroup = stickerContainer;
            if (viewGroup != null) {
                // Records whether any sticker was deselected on this press.
                boolean isDoubleTapped = false;
                if (viewGroup != null) {
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childView = viewGroup.getChildAt(i);
                        if (childView instanceof StickerItemView) {
                            StickerItemView stickerItemView = (StickerItemView) viewGroup.getChildAt(i);
                            if (stickerItemView.isDecorateSelected()) {
                                isDoubleTapped = true;
                                stickerItemView.setDecorateViewSelected(false);
                                stickerItemView.invalidate();
                            }
                        }
                    }
                }
                if (isDoubleTapped) {
                    return;
                }
            }
        }

        dismissSelf();
    }

    @Override
    public void initViews() {
        //không khởi tạo all views
    }

    @Override
    public void initListeners() {

    }


    /**
     * Closes the fragment without applying anything.
     */
    @OnClick
    public void onViewClicked() {
        dismissSelf();

    }

    /**
     * Draws the photo, either alone or masked by the frame with the overlay on top, and turns
     * drag, pinch and rotate gestures into changes to frameMatrix.
     */
    public class FrameView extends View {

        public static final int DEFAULT_VALUE = 0;
        public ScaleGestureDetector scaleDetector;
        /**
         * Default longest output side, passed to getMaxImageSize on export.
         */
        public int maxDimension = 1280;
        /**
         * Screen width, used as the target for width fits.
         */
        public float baseWidth;

        /**
         * viewWidth and maxViewHeight are set by updateSize from the screen size and bottomOffset.
         */
        public float viewWidth;
        public float maxViewHeight;
        /**
         * scale, offsetX and offsetY come from layoutFrame. They place the overlay (or the photo)
         * and are reused by export.
         */
        public float scale;
        /**
         * Screen height minus the toolbar height; the target for height fits.
         */
        public float availableHeight;
        /**
         * fitScale and fitTranslateX/Y hold the photo's fitted placement when no frame is
         * selected.
         */
        public float fitScale;
        public float offsetX;
        public float offsetY;
        public float fitTranslateX;
        public float fitTranslateY;
        public float photoWidth;
        public float photoHeight;
        public RectF frameBounds = new RectF();
        public RectF photoBounds = new RectF();

        /**
         * -1 while no finger is tracked.
         */
        public int activePointerId = -1;
        public float touchX;
        public float touchY;
        /**
         * Screen rectangle of the frame bitmap; a drag moves the photo only if it starts inside
         * it.
         */
        public RectF hitBounds = new RectF();
        public Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        /**
         * Given SRC_IN in the constructor, so it keeps photo pixels only where the frame layer is
         * opaque.
         */
        public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public float[] tempPoint = new float[2];
        public PointF centerPointF = new PointF();
        public Path verticalGuide = new Path();
        public Path horizontalGuide = new Path();
        public Path transformedVerticalGuide = new Path();
        public Path transformedHorizontalGuide = new Path();
        /**
         * True while the rotation sits at a snapped angle; drawFrame then shows the guide lines.
         */
        public boolean snapped = false;
        public RectF viewBounds = new RectF();
        /**
         * Last angle applied during the current rotation gesture; it is reset to 0 when a pointer
         * lifts.
         */
        public float snapAngle = 0;
        /**
         * Snap tolerance in degrees.
         */
        public float snapThreshold = 4;
        public Paint guidePaint = new Paint();
        public float[] centerPoint = new float[2];
        public RectF clipRect = new RectF();
        public boolean outsideTouch = true;
        public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public RotationDetector rotationDetector;
        public RotationDetector.RotationListener rotationListener = new RotationDetector.RotationListener() {
            @Override
            public void onRotate(RotationDetector detector) {
                float snappedAngle = detector.angle;

                float[] values = new float[9];
                frameMatrix.getValues(values);
                // Current rotation of frameMatrix in degrees, taken from its skew-Y and scale-X
                // entries (57.2957... is 180/π) and rounded to whole degrees.
                float degreesAngle = Math.round(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]) * 57.29577951308232);

                // The value of snappedAngle is precalculated as the difference
                // between destination and current rotaion angle
                if (degreesAngle == 0f || degreesAngle == 90f || degreesAngle == 180f || degreesAngle == -180f || degreesAngle == -90f) {
                    // If the photo already sits at a right angle and the new angle is within 4
                    // degrees of the last one, the rotation is held: snapped is set and nothing
                    // rotates.
                    if (Math.abs(snapAngle - snappedAngle) < snapThreshold) {
                        snapped = true;
                        return;
                    }
                }
                // Otherwise the value current − last + new is tested against 0, 90, 180, −180 and
                // −90, and the first match rewrites the new angle. For example, current 88, last 0
                // and new 0 give 90 − 88 = 2, under 4, so the 90 branch sets the new angle to 2
                // and marks snapped.
                if (Math.abs(degreesAngle - snapAngle + snappedAngle) < snapThreshold) {
                    snappedAngle = snapAngle - degreesAngle;
                    snapped = true;
                } else if (Math.abs(90 - (degreesAngle - snapAngle + snappedAngle)) < snapThreshold) {
                    snappedAngle = snapAngle + 90 - degreesAngle;
                    snapped = true;
                } else if (Math.abs(180 - (degreesAngle - snapAngle + snappedAngle)) < snapThreshold) {
                    snappedAngle = snapAngle + 180 - degreesAngle;
                    snapped = true;
                } else if (Math.abs(-180 - (degreesAngle - snapAngle + snappedAngle)) < snapThreshold) {
                    snappedAngle = snapAngle - 180 - degreesAngle;
                    snapped = true;
                } else if (Math.abs(-90 - (degreesAngle - snapAngle + snappedAngle)) < snapThreshold) {
                    snappedAngle = snapAngle - 90 - degreesAngle;
                    snapped = true;
                } else {
                    snapped = false;
                }

                if (centerPointF == null)
                    centerPointF = new PointF();
                if (tempPoint == null)
                    tempPoint = new float[2];

                // The rotation pivot is the photo's centre mapped to screen coordinates.
                tempPoint[0] = photoWidth / 2;
                tempPoint[1] = photoHeight / 2;

                frameMatrix.mapPoints(tempPoint);
                centerPointF.set(tempPoint[0], tempPoint[1]);

                // Rotates by the difference between the last and the new angle, so each event
                // applies only its change, then stores the new angle as the last.
                frameMatrix.postRotate(snapAngle - snappedAngle, centerPointF.x, centerPointF.y);
                snapAngle = snappedAngle;

                // The title shows the angle truncated to an int.
                mTitle.setText((int) snappedAngle + " °");


                invalidate();
            }
        };

        public FrameView(Context context) {
            super(context);

            // SRC_IN keeps photo pixels only where the layer beneath already has alpha, which is
            // what turns the frame into a mask.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // Must be set before layoutFrame, which fits images to it.
            baseWidth = screenWidth;


            // photoWidth and photoHeight are still 0 during these calls, so the guide lines are
            // built again at the end once the photo size is known.
            updateSize();
            layoutFrame();
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

            final Bitmap bitmap = photoBitmap;
            photoWidth = bitmap.getWidth();
            photoHeight = bitmap.getHeight();

            rotationDetector = new RotationDetector(rotationListener);

            viewBounds.set(0, 0, photoWidth, photoHeight);

            // Dashes and gaps are each screenWidth/40 pixels and the stroke is a sixth of that.
            // For example, 1080 gives 27-pixel dashes and a 4.5-pixel stroke. A zero width falls
            // back to 5.
            float squareSize = screenWidth / 40f;
            float gap = 0f;
            if (squareSize <= 0) squareSize = 5;
            float strokeWidth = squareSize / 6;
            guidePaint.setStrokeWidth(strokeWidth > 0 ? strokeWidth : 5);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{squareSize, squareSize},
                    gap));

            guidePaint.setStyle(Paint.Style.STROKE);

            buildGuideLines();

        }

        /**
         * Hàm build guide lines
         */
        public final void buildGuideLines() {
            // The lines are in photo coordinates, pass through the centre and reach a fifth past
            // each edge. For example, a photo 1000 tall gets a vertical line from −200 to 1200.
            // drawFrame maps them through frameMatrix.
            verticalGuide.reset();
            horizontalGuide.reset();
            verticalGuide.moveTo(photoWidth / 2, -photoHeight / 5);
            verticalGuide.lineTo(photoWidth / 2, 6 * photoHeight / 5);
            horizontalGuide.moveTo(-photoWidth / 5, photoHeight / 2);
            horizontalGuide.lineTo(6 * photoWidth / 5, photoHeight / 2);
        }

        /**
         * khởi tạo lại frameBounds và cập nhật ma trận cho sticker
         */
        public final void refreshFrameBounds() {
            // frameBounds becomes the photo rectangle in screen coordinates, while photoBounds
            // stays in photo coordinates. The stickers then receive the updated matrix.
            frameBounds.set(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            frameMatrix.mapRect(frameBounds);
            photoBounds.set(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            applyMatrixToStickers(getCombinedMatrix());
        }

        /**
         * Hàm update size giá trị
         */
        public void updateSize() {
            // For example, a 1080x2400 screen with a bottomOffset of 420 gives a viewWidth of 1080
            // and a maxViewHeight of 1980.
            FrameFragment frameFragment = FrameFragment.this;
            final float width = frameFragment.screenWidth;
            final float height = frameFragment.screenHeight
                    - frameFragment.bottomOffset;
            viewWidth = width;
            maxViewHeight = height;
            buildGuideLines();
        }

        @Override
        public void onDraw(Canvas canvas) {
            drawFrame(canvas);
        }

        /**
         * True when the bitmap scaled to baseWidth fits within availableHeight; callers then fit
         * by width, otherwise by height. For example, baseWidth 1080 and a 2000x3000 bitmap give a
         * scale of 0.54 and a height of 1620, which fits an availableHeight of 1776, so the result
         * is true.
         */
        public boolean isFrameTallerThan(final Bitmap bitmap) {
            final float scale = baseWidth / bitmap.getWidth();
            return availableHeight >= bitmap.getHeight() * scale;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Both detectors see every event before the frame check below.
            scaleDetector.onTouchEvent(event);
            rotationDetector.onTouchEvent(event);

            int action = event.getAction();
            // With no frame, returning false on ACTION_DOWN means the view receives no further
            // events of that gesture.
            if (selectedFrameIndex == -1) {
                return false;
            }
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = event.getX(),
                            y = event.getY();

                    touchX = x;
                    touchY = y;
                    activePointerId = event.getPointerId(0);
                    // A drag is allowed only when it starts inside the frame's screen rectangle.
                    if (x >= hitBounds.left && x <= hitBounds.right
                            && y >= hitBounds.top && y <= hitBounds.bottom) {
                        outsideTouch = false;
                    } else {
                        outsideTouch = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (outsideTouch) {
                        return false;
                    }

                    // The movement since the previous event is posted as a translation of the
                    // photo.
                    final int pointerIndex = event
                            .findPointerIndex(activePointerId);
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    final float dx = x - touchX;
                    final float dy = y - touchY;

                    frameMatrix.postTranslate(dx, dy);

                    refreshFrameBounds();

                    touchX = x;
                    touchY = y;
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    activePointerId = -1;
                    snapped = false;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Resets the rotation state so the next rotate gesture starts from 0.
                    snapAngle = 0f;
                    snapped = false;
                    // If the lifted pointer is the tracked one, tracking moves to the other of the
                    // first two pointers. Re-basing the touch point on it avoids a jump on the
                    // next move.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        touchX = event.getX(newPointerIndex);
                        touchY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    activePointerId = -1;
                    snapped = false;
                    break;
                }
            }
            // Every handled event pushes the current photo matrix to the stickers and schedules a
            // redraw.
            applyMatrixToStickers(getCombinedMatrix());
            postInvalidate();

            return true;
        }

        public final void drawFrame(Canvas canvas) {
            // No frame: the photo alone, drawn with photoPaint, whose alpha comes from the seek
            // bar.
            if (selectedFrameIndex == -1) {
                if (photoBitmap != null && !photoBitmap.isRecycled()) {
                    canvas.drawBitmap(photoBitmap, frameMatrix, photoPaint);
                }

            } else {
                //add bitmap mask vào hình nhỏ với kích cỡ
                clipRect.set(0, 0, screenWidth, screenHeight);
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    // A layer clipped to the screen receives the frame, then the photo with
                    // SRC_IN, so the photo appears only inside the frame's opaque pixels before
                    // the layer is composited.
                    int saveCount = canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
                    canvas.drawBitmap(frameBitmap, backgroundMatrix,
                            backgroundPaint);
                    if (photoBitmap != null && !photoBitmap.isRecycled()) {
                        canvas.drawBitmap(photoBitmap, frameMatrix, maskPaint);
                    }
                    canvas.restoreToCount(saveCount);
                }

                // The overlay is drawn on top without masking.
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    canvas.drawBitmap(overlayBitmap, overlayMatrix, photoPaint);
                }
            }

            // While snapped, the guide lines are mapped to the screen with the photo's matrix.
            if (snapped) {
                verticalGuide.transform(frameMatrix, transformedVerticalGuide);
                horizontalGuide.transform(frameMatrix, transformedHorizontalGuide);
                canvas.drawPath(transformedVerticalGuide, guidePaint);
                canvas.drawPath(transformedHorizontalGuide, guidePaint);
            }
        }


        public float[] getFrameCenter() {
            // Centre of the frame bitmap in screen coordinates, written into the shared
            // centerPoint array. frameBitmap and backgroundMatrix must be non-null.
            centerPoint[0] = frameBitmap.getWidth() / 2f;
            centerPoint[1] = frameBitmap.getHeight() / 2f;
            backgroundMatrix.mapPoints(centerPoint);

            return centerPoint;
        }

        public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

            public ScaleListener() {
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped to [0.1, 5] on each event, and the photo is scaled about
                // the frame's centre before its bounds are refreshed.
                float scaleFactor = detector.getScaleFactor();
                if (detector.isInProgress()) {
                    float[] framePivot = getFrameCenter();
                    scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    frameMatrix.postScale(scaleFactor, scaleFactor, framePivot[0],
                            framePivot[1]);
                } else {
                    float[] framePivot = getFrameCenter();
                    scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    frameMatrix.postScale(scaleFactor, scaleFactor, framePivot[0],
                            framePivot[1]);
                }
                refreshFrameBounds();
                invalidate();
                return true;
            }
        }

        /**
         * Hàm layout khung
         */
        public void layoutFrame() {
            float fw, fh, imageWidth, imageHeight, widthRatio, heightRatio, ratio;
            float drawX, drawY;
            boolean tall;
            // Does nothing when there is no photo.
            if (photoBitmap != null) {
                updateSize();
                baseWidth = screenWidth;

                // fw and fh are the frame size, or the photo size when no frame is set.
                if (frameBitmap == null) {
                    fw = photoBitmap.getWidth();
                    fh = photoBitmap.getHeight();
                } else {
                    fw = frameBitmap.getWidth();
                    fh = frameBitmap.getHeight();
                }
                widthRatio = fw / photoBitmap.getWidth();
                heightRatio = fh / photoBitmap.getHeight();
                ratio = Math.max(widthRatio, heightRatio);

                // The toolbar height is taken off the screen height to give the height-fit target.
                float height = screenHeight;
                height -= getResources().getDimension(R.dimen.height_toolbar);
                height -= 0;
                availableHeight = height;

                // The overlay is the reference for fitting, and the photo is used when there is
                // none.
                Bitmap bitmap = overlayBitmap;
                if (overlayBitmap == null) {
                    bitmap = photoBitmap;
                }
                tall = isFrameTallerThan(bitmap);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                if (tall) {
                    scale = baseWidth / imageWidth;
                    offsetX = (int) ((screenWidth - viewWidth) / 2f);
                } else {
                    scale = availableHeight / imageHeight;
                    offsetX = MathUtils.centerOffset(imageWidth, scale, 2f, screenWidth / 2f);
                }
                // Centres vertically. For example, a screenHeight of 2400, an imageHeight of 1000
                // and a scale of 1.08 give 1200 − 540 = 660.
                offsetY = (screenHeight + 0f) / 2f - imageHeight * scale / 2f;

                //set frameMatrix
                if (selectedFrameIndex == -1) {
                    // No frame: the photo is fitted by its own size, by the same rule that
                    // onFrameOk uses for export.
                    if (frameMatrix == null) {
                        frameMatrix = new Matrix();
                    }
                    frameMatrix.reset();

                    if (isFrameTallerThan(photoBitmap)) {
                        fitScale = baseWidth / photoBitmap.getWidth();
                        fitTranslateX = (int) ((screenWidth - viewWidth) / 2f);
                    } else {
                        fitScale = availableHeight / photoBitmap.getHeight();
                        float desiredWidth = screenWidth / 2f;
                        fitTranslateX = MathUtils.centerOffset(photoBitmap.getWidth(), fitScale, 2f,
                                desiredWidth);
                    }
                    float desiredHeight = (screenHeight + 0f) / 2f;
                    fitTranslateY = MathUtils.centerOffset(photoBitmap.getHeight(), fitScale, 2f,
                            desiredHeight);
                    frameMatrix.postScale(fitScale, fitScale);
                    frameMatrix.postTranslate(fitTranslateX, fitTranslateY);
                } else {
                    if (frameMatrix == null) {
                        frameMatrix = new Matrix();
                    }
                    frameMatrix.reset();
                    // ratio is the larger of the width and height ratios, so the scaled photo
                    // covers the frame. For example, a 1000x800 photo and a 1200x1200 frame give
                    // 1.2 and 1.5, so the ratio is 1.5 and the photo becomes 1500x1200.
                    frameMatrix.postScale(ratio, ratio);
                }
                ///end set frameMatrix

                drawX = -(photoBitmap.getWidth() * ratio - fw) / 2;
                // drawX and drawY shift the covering photo so that it is centred on the frame. For
                // example, 1500x1200 on 1200x1200 gives a drawX of −150 and a drawY of 0.
                drawY = -(ratio * photoBitmap.getHeight() - fh) / 2;

                overlayMatrix = new Matrix();
                overlayMatrix.reset();
                overlayMatrix.postScale(scale, scale);
                overlayMatrix.postTranslate(offsetX, offsetY);

                // In frame mode the photo matrix receives the same scale and screen offset as the
                // frame, which keeps the photo aligned with it.
                backgroundMatrix = new Matrix();
                backgroundMatrix.reset();
                backgroundMatrix.postScale(scale, scale);
                if (selectedFrameIndex != -1) {
                    frameMatrix.postScale(scale, scale);
                }

                backgroundMatrix.postTranslate(offsetX, offsetY);
                if (selectedFrameIndex != -1) {
                    frameMatrix.postTranslate(offsetX + drawX, offsetY + drawY);

                    // hitBounds becomes the frame bitmap's rectangle in screen coordinates.
                    hitBounds.set(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
                    backgroundMatrix.mapRect(hitBounds);
                }
                applyMatrixToStickers(getCombinedMatrix());
            }
        }


    }


    public void applyMatrixToStickers(Matrix combinedMatrix) {
        // A null matrix returns at once. Each child of the sticker container is cast to
        // StickerItemView, and those whose data has an image save matrix are asked to redraw.
        if (combinedMatrix == null) {
            return;
        }
        if (stickerContainer != null && stickerContainer.getChildCount() > 0) {
            int childCount = stickerContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                StickerItemView stickerItemView = (StickerItemView) stickerContainer.getChildAt(i);
                BaseData data = stickerItemView.getData();

                if (data.getImageSaveMatrix() != null) {
                    MyMatrix transform = new MyMatrix(data.getCanvasMatrix());
                    transform.postConcat(resultMatrix);
                    stickerItemView.postInvalidate();
                }
            }
        }
    }

    /**
     * trả về một ma trận là ma trận xoay kết hợp rồi
     */
    public Matrix getCombinedMatrix() {
        // extraMatrix is reset to identity on each call, so the result equals frameMatrix. The
        // same shared instance is returned every time.
        resultMatrix.reset();
        extraMatrix.reset();
        resultMatrix.set(frameMatrix);
        resultMatrix.postConcat(extraMatrix);
        return resultMatrix;
    }

    public final void showLoadError() {
        // Uses hostActivity, and it also closes the fragment.
        Toast toast = Toast.makeText(hostActivity, getString(R.string.loading_error_message),
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
        dismissSelf();
    }

    public final void setFrame(int index, @Nullable Bitmap localFrame, @Nullable Bitmap drawable) {
        // A negative index is clamped to 0, so any pair of non-null bitmaps selects a frame.
        if (index < 0) {
            index = 0;
        }
        // If either bitmap is null, the view returns to no-frame mode and the current bitmaps are
        // kept as they are.
        if (localFrame == null || drawable == null) {
            selectedFrameIndex = -1;
            if (frameView != null) {
                frameView.layoutFrame();
                frameView.invalidate();
            }
        } else {
            selectedFrameIndex = index;
            // The previous bitmaps are recycled and the new ones are taken over by the fragment.
            // The view is then laid out and redrawn if it exists.
            if (overlayBitmap != null) {
                overlayBitmap.recycle();
            }
            overlayBitmap = localFrame;
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            frameBitmap = drawable;
            if (frameView != null) {
                frameView.layoutFrame();
                frameView.invalidate();
            }
        }
    }
}
