/*
 * Runs a background-picking screen: it lists the image folders under the assets "bg" directory in
 * a horizontal row and shows the source bitmap in a ZoomImageView fitted to the screen minus a 96
 * dp strip. StickerView2 overlays can be layered in the same container. onCreateView builds the
 * folder and image lists, opens the first folder and starts a worker thread with its first image;
 * after that, BackgroundFolderListener drives folder and image choices through this fragment's
 * public fields. A picked gallery image reaches onActivityResult, which resolves the returned URI
 * to a file path, decodes it into sourceBitmap and posts follow-up work to the preview view.
 * returnToEditor hands control back to the hosting EditActivity.
 */
package app.editor;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.d0_2;
import com.applovin.exoplayer2.b.a0_2;
import com.applovin.impl.a.a.b_2;
import com.applovin.impl.a.a.b.a.d_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StickerLayerCallback;

import utils.MathUtils;
import pathutil.PathUtils;
import reflect.MatrixHelper;
import photo.ui2.AssetAdapter;
import photoBeautyPlus.makeup.camera.R;
import sticker.StickerView2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment {
    public ImageButton galleryButton;
    public ImageButton cancelButton;
    public ImageButton saveButton;
    public ImageView previewImage;
    public ZoomImageView stickerView;
    public FrameLayout stickerContainer;
    public RecyclerView recyclerView;
    public FragmentActivity hostActivity;
    public FrameLayout sponsoredLayout;
    public static final int defaultIndex = 0;


    /**
     * Asset folder paths, each in the form "bg/<folder>", in the order AssetManager lists them.
     */
    public List<String> folderNames;

    /**
     * Image asset paths shown by folderAdapter: first one entry per folder, then, after
     * loadFolder, every image of a single folder.
     */
    public List<String> imagePaths;

    public AssetAdapter folderAdapter;

    /**
     * Bitmap being edited; it is written by onActivityResult and read when onCreateView builds the
     * preview and the ZoomImageView.
     */
    public Bitmap sourceBitmap;

    public boolean canEdit = true;
    /**
     * While true, BackgroundFolderListener treats the next tap as opening a folder; onCreateView
     * sets it to false before returning.
     */
    public boolean firstLoad = true;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results with request code 999 and RESULT_OK are handled; every other result is
        // ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Context context = getContext();
            Uri uri = data.getData();
            int sdk = Build.VERSION.SDK_INT;
            // Stored before path resolution, so it holds the picked URI even when no file path is
            // found.
            PathUtils.lastPickedUri = uri;
            String selectedImagePath = null;

            // The path is resolved by provider authority (external storage, downloads or media
            // documents) or, for non-document URIs, by content or file scheme; any other case
            // leaves the path null.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // A document ID such as "primary:DCIM/a.jpg" splits into a volume and a
                    // relative path; only the primary volume is mapped, giving <external
                    // storage>/DCIM/a.jpg.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        selectedImagePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // From API 28, the path is built from a file name placed under the Download
                    // directory instead of being queried from the downloads provider.
                    if (sdk >= 28) {

                        String path = "";
                        if (TextUtils.isEmpty(path)) {
                            path = uri.toString();
                        }
                        String name;
                        // A name is taken from the file only when a file exists at the URI's
                        // string form.
                        if (path != null) {
                            File f = new File(path);
                            if (f.exists()) {
                                name = f.getName();
                            } else {
                                name = null;
                            }
                        } else {
                            name = null;
                        }
                        String filename = name;
                        // Without a file name, the provider's display name is queried, and failing
                        // that the last segment of the URI path is used; for example,
                        // "/document/123" yields "123".
                        if (TextUtils.isEmpty(filename)) {
                            String displayName = null;
                            if (uri.getScheme().equals("content")) {
                                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        }
                                    } finally {
                                        // Closed in finally so the cursor is released even when
                                        // reading the column throws.
                                        cursor.close();
                                    }
                                }
                            }
                            if (displayName == null) {
                                filename = uri.getPath();
                                int cut = filename.lastIndexOf('/');
                                if (cut != -1) {
                                    filename = filename.substring(cut + 1);
                                }
                            } else {
                                filename = displayName;
                            }
                        }
                        // This assumes the file lies directly in Download; a name of "a.jpg"
                        // becomes <external storage>/Download/a.jpg.
                        selectedImagePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + filename;
                    } else {

                        // Below API 28, the document ID is parsed with Long.valueOf as a numeric
                        // row ID and appended to the public downloads content URI.
                        String id = DocumentsContract.getDocumentId(uri);
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        selectedImagePath = PathUtils.queryPath(context, contentUri, null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // An ID such as "image:42" gives type "image" and row 42, which is looked up
                    // in the matching MediaStore table through "_id=?"; other types leave
                    // contentUri null.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    selectedImagePath = PathUtils.queryPath(context, contentUri, "_id=?", new String[]{split[1]});
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this authority, the last path segment of the URI is used directly as the
                    // path.
                    selectedImagePath = uri.getLastPathSegment();
                } else {
                    selectedImagePath = PathUtils.queryPath(context, uri, null, null);
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                selectedImagePath = uri.getPath();
            }
            // BitmapFactory yields null when the file cannot be decoded, so sourceBitmap can be
            // null after this line.
            sourceBitmap = BitmapFactory.decodeFile(selectedImagePath);
            // View.post queues the follow-up work on the UI thread, after the current message
            // finishes.
            previewImage.post(new d0_2(this, 15));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }

    /**
     * Makes b the ZoomImageView's origin bitmap and builds a root matrix that scales it uniformly
     * into the area below the 96 dp strip and centres it horizontally; the vertical offset comes
     * from MathUtils.computeOffset.
     */
    public void setSourceBitmap(Bitmap b) {
        stickerView.setBitmapOrigin(b);
        ZoomImageView stickerView = this.stickerView;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // 96 dp converted to pixels; at density 3 that is 288 px, so a 1920 px tall screen gives a
        // 1632 px area.
        int screenHeight = (int) (metrics.heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics()));

        int bitmapWidth = b.getWidth();
        int bitmapHeight = b.getHeight();

        Matrix matrix = new Matrix();
        float ratioScale;
        float bitmapRatio = (float) bitmapWidth / bitmapHeight;
        float screenRatio = (float) screenWidth / screenHeight;
        // Every branch chooses the smaller of the width and height scales, so the whole bitmap
        // fits inside. Example: a 1000x2000 bitmap on a 1080x1632 area has ratios 0.66 > 0.5, so
        // the scale is 1632/2000 = 0.816, the width becomes 816 and x = (1080-816)/2 = 132.
        if (screenRatio < 1) {
            if (bitmapWidth > bitmapHeight) {
                ratioScale = (float) screenWidth / bitmapWidth;
                matrix.postScale(ratioScale, ratioScale);
                matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)(MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2)));
            } else {
                if (screenRatio > bitmapRatio) {
                    ratioScale = (float) screenHeight / bitmapHeight;
                    matrix.postScale(ratioScale, ratioScale);
                    matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)(MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2)));
                } else {
                    ratioScale = (float) screenWidth / bitmapWidth;
                    matrix.postScale(ratioScale, ratioScale);
                    matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)(MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2)));
                }
            }
        } else {
            if (bitmapWidth > bitmapHeight) {
                if (screenRatio > bitmapRatio) {
                    ratioScale = (float) screenHeight / bitmapHeight;
                    matrix.postScale(ratioScale, ratioScale);
                    matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)(MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2)));
                } else {
                    ratioScale = (float) screenWidth / bitmapWidth;
                    matrix.postScale(ratioScale, ratioScale);
                    matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)(MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2)));
                }
            } else {
                ratioScale = (float) screenHeight / bitmapHeight;
                matrix.postScale(ratioScale, ratioScale);
                matrix.postTranslate((int) ((screenWidth - bitmapWidth * ratioScale) / 2), (int)MathUtils.computeOffset((float) bitmapHeight, ratioScale, (float) screenHeight, 2));
            }
        }
        // The matrix only takes effect once it is handed to the view as its root matrix.
        stickerView.setMatrixRoot(matrix);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.background_fragment, container, false);

        sponsoredLayout = v.findViewById(R.id.fml_edit_sponsored);
        stickerContainer = v.findViewById(com.ironsource.sdk.mediation.R.id.layout);
        recyclerView = v.findViewById(R.id.reBg);
        galleryButton = v.findViewById(R.id.btnGallery);
        previewImage = v.findViewById(R.id.imvBitmap);

        // The preview shows whatever sourceBitmap holds when the view is created.
        previewImage.setImageBitmap(sourceBitmap);
        cancelButton = v.findViewById(R.id.buttonCancel);
        saveButton = v.findViewById(R.id.buttonSave);
        cancelButton.setOnClickListener(new j_2(this, 2));
        saveButton.setOnClickListener(new d_2(this, 2));

        folderNames = new ArrayList<>();
        imagePaths = new ArrayList<>();

        try {
            // Folders "a" and "b" under assets/bg become "bg/a" and "bg/b".
            String[] folders = getContext().getAssets().list("bg");
            for (int i = 0; i < folders.length; i++) {
                folderNames.add("bg/" + folders[i]);
            }

            for (int i = 0; i < folderNames.size(); i++) {
                String[] images = getContext().getAssets().list(folderNames.get(i));
                // Each folder adds only its first listed image, e.g. "bg/a/x.png", as the folder's
                // thumbnail.
                imagePaths.add(folderNames.get(i) + "/" + images[0]);
            }
        } catch (IOException e) {
            // On a listing failure, the lists keep whatever entries were added before the
            // exception.
            e.printStackTrace();
        }

        folderAdapter = new AssetAdapter(imagePaths);
        folderAdapter.listener = new BackgroundFolderListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(folderAdapter);

        galleryButton.setOnClickListener(new b_2(this, 4));
        Bitmap bitmap = sourceBitmap;
        // The ZoomImageView is built with touch turned off and is fitted through
        // MatrixHelper.fitCenter to the same area size that setSourceBitmap uses.
        stickerView = new ZoomImageView(getContext(), bitmap);
        stickerView.setCanableTouch(false);
        ZoomImageView stickerView = this.stickerView;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = (int) (metrics.heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics()));

        Matrix matrix = MatrixHelper.fitCenter(bitmap, screenWidth, screenHeight);
        stickerView.setMatrixRoot(matrix);
        stickerContainer.addView(stickerView);

        // With more than one folder, the gallery button shows a back icon.
        if (folderNames.size() > 1) {
            galleryButton.setImageResource(R.drawable.ic_back);
        }
        // firstLoad is cleared and folder 0 is opened here, so the row starts inside the first
        // folder and a later tap picks an image instead of opening a folder.
        firstLoad = false;
        loadFolder(0);
        folderAdapter.setSelectedPosition(0);
        // The guard skips the worker thread when folder 0 lists no images.
        if (imagePaths.size() > 0) {
            String firstPath = imagePaths.get(0);
            new Thread(new a0_2(this, firstPath, 21)).start();
        }

        return v;
    }

    /**
     * Icon bitmaps are decoded once in addSticker and reused by every later sticker.
     */
    public Bitmap deleteIcon, resizeIcon, addIcon;

    /**
     * Wraps a bitmap created from sticker in a StickerView2 with delete and resize controls, adds
     * it to stickerContainer and places it. A caller matrix is moved 100 px right and applied;
     * with no matrix, a fit-to-area matrix is applied instead.
     */
    public final void addSticker(Bitmap sticker, Matrix matrix) {
        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_delete_newpic);
        }
        if (resizeIcon == null) {
            resizeIcon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_resize_newpic);
        }
        StickerView2 stickerWrapper = new StickerView2(getContext(),
                Bitmap.createBitmap(sticker), null, deleteIcon, resizeIcon, "", null, R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic);

        // Layer selection callbacks for the sticker are routed through stickerContainer.
        stickerWrapper.setTextAndStickerSelectedListner(new StickerLayerCallback(stickerContainer));
        stickerWrapper.setStickerViewEditModeListener(new StickerView2.StickerEditModeListener() {
            @Override
            public void onStickerSelected(StickerView2 sticker) {

            }

            @Override
            public void onStickerReleased(StickerView2 sticker) {

            }

            @Override
            public void onStickerAdded(Bitmap bitmap, Matrix m) {
                // A sticker added from an existing sticker goes back through addSticker, so it
                // gets the same icons, listener and placement.
                addSticker(bitmap, m);
            }
        });
        if (matrix != null) {
            // postTranslate changes the caller's Matrix object itself; a translation of (20,50)
            // becomes (120,50).
            matrix.postTranslate(100, 0);
            stickerWrapper.setMatix(matrix);
        }

        stickerContainer.addView(stickerWrapper);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = (int) (metrics.heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics()));

        // Without a caller matrix, applies the fit-to-area matrix, shrunk to 60% around the mapped bitmap center,
        // so the sticker stays centered where the fit put it. Example: a center mapped to
        // (540,1056) stays there while the size drops to 0.6x.
        Matrix resizeMatrix = MatrixHelper.fitCenter(stickerWrapper.getSavedStickerBitmap(), screenWidth, screenHeight);
        float[] center = new float[]{stickerWrapper.getSavedStickerBitmap().getWidth() / 2.0f, stickerWrapper.getSavedStickerBitmap().getHeight() / 2.0f};
        resizeMatrix.mapPoints(center);
        resizeMatrix.postScale(0.6f, 0.6f, center[0], center[1]);
        if (matrix == null) {
            stickerWrapper.setMatix(resizeMatrix);
        }
        // The sticker is left out of edit mode, and invalidate forces a redraw in that state.
        stickerWrapper.inEditMode = false;
        stickerWrapper.invalidate();
    }

    /**
     * Replaces imagePaths with every image in the folder at position and rebinds the whole row;
     * position must index folderNames, and nothing happens when there are no folders.
     */
    public final void loadFolder(int position) {
        try {
            if (folderNames.size() <= 0) {
                return;
            }
            String[] images = getContext().getAssets().list(folderNames.get(position));
            // The list is cleared in place, so the same list object that folderAdapter received
            // keeps being used.
            imagePaths.clear();
            for (int i = 0; i < images.length; i++) {
                imagePaths.add(folderNames.get(position) + "/" + images[i]);
            }
            folderAdapter.items = imagePaths;
            // A full data-set change is reported because the entire list was replaced.
            folderAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The host activity must be an EditActivity; this fragment is removed before the activity is
     * asked to finish if needed.
     */
    public void returnToEditor() {
        ((EditActivity) getActivity()).removeFragment(this);
        ((EditActivity) getActivity()).finishIfNeeded();
    }

}
