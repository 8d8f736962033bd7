/*
 * Hosts an EraserView in which the user marks points over sourceBitmap, framed by a header, a
 * footer and an optional ad banner. onCreateView sizes the drawing area as the screen height minus
 * those bars and fits the bitmap into it, and a seek bar sets the view's image count. The eraser
 * button saves the current cut to the private file "temp" and starts CutActivity for a result;
 * onActivityResult then reads "temp" back into the view. The check button renders the result at
 * source size into EditActivity and pops the back stack, while close, and check before the view is
 * ready, report to DrawFragmentCallback.
 */
package app.effect;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.drawing.EraserView;
import features.AdsFeature;

import com.google.android.gms.ads.AdSize;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CutActivity;
import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import photoBeautyPlus.makeup.camera.R;

public class MotionDrawFragment extends Fragment implements View.OnClickListener, EraserView.CropListener {
    /**
     * Set to null in onDestroyView; every handler checks it first and does nothing once it is
     * null.
     */
    public EraserView motionView;
    public View rootView;
    public LinearLayout motionContainer;
    /**
     * Cached in onCreate and cast to EditActivity when the final bitmap is applied.
     */
    public FragmentActivity hostActivity;


    /**
     * The footer starts INVISIBLE and is hidden again on reset.
     */
    public LinearLayout footerLayout, supportFooterLayout;
    /**
     * Pixel heights subtracted from the screen height to size the drawing area; adBannerHeight
     * stays 0 when ads are off.
     */
    public int adBannerHeight = 0, headerHeight = 0, supportFooterHeight = 0;

    /**
     * Cleared in onDestroyView, so close does nothing after that.
     */
    public DrawFragmentCallback callback;
    /**
     * Assigned by the caller; onCreateView builds the EraserView and its fit-center matrix from
     * its value at that time.
     */
    public Bitmap sourceBitmap;


    public AppCompatSeekBar countSeekBar;
    public TextView countText;


    public MotionDrawFragment() {
    }

    /**
     * Called when the user leaves: on close, or on check while the view is not ready.
     */
    public interface DrawFragmentCallback {
        void onFinished();
    }

    /**
     * Keeps countText and the view's image count in step with the seek bar.
     */
    public SeekBar.OnSeekBarChangeListener countChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Progress 0 and 1 both give a count of 1, so the view never gets fewer than one
            // image. For example, progress 0 shows "1" and progress 7 shows "7".
            if (i <= 1) {
                i = 1;
                countText.setText(String.valueOf(i));
                motionView.setImageCount(i);
            } else {
                countText.setText(String.valueOf(i));
                motionView.setImageCount(i);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only the CutActivity launch's result (request 2312) is handled, and only with RESULT_OK,
        // a non-null intent and a live view. The intent's extras are not read; the image comes
        // from the private "temp" file.
        if (i == 2312 && i2 == Activity.RESULT_OK && intent != null && motionView != null) {
            // try-with-resources closes the stream. If opening fails, the error is printed and the
            // view keeps its current cropped bitmap.
            try (InputStream inputStream = getActivity().openFileInput("temp")) {
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                motionView.setCroppedBitmap(decodeStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_motion, viewGroup, false);
        // Each button goes through onClick, except btnDemo, which gets raw touches so the view can
        // be paused while it is held.
        rootView.findViewById(R.id.btn_check).setOnClickListener(this);
        rootView.findViewById(R.id.btn_close).setOnClickListener(this);
        rootView.findViewById(R.id.btnReset).setOnClickListener(this);
        rootView.findViewById(R.id.btnEraser).setOnClickListener(this);
        rootView.findViewById(R.id.btnDemo).setOnTouchListener(touchListener);

        ImageButton reset = (ImageButton) rootView.findViewById(R.id.btnReset);
        ImageButton edit = (ImageButton) rootView.findViewById(R.id.btnEraser);
        ImageButton demo = (ImageButton) rootView.findViewById(R.id.btnDemo);
        motionContainer = (LinearLayout) rootView.findViewById(com.ironsource.sdk.mediation.R.id.linear);
        final LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.apply_header);

        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer);
        supportFooterLayout = (LinearLayout) rootView.findViewById(R.id.supportFooter);
        countSeekBar = rootView.findViewById(R.id.seekBar);
        countText = rootView.findViewById(R.id.tvCount);
        countSeekBar.setOnSeekBarChangeListener(countChangeListener);


        getActivity();
        Toast.makeText(getActivity(), getResources().getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
        int screen_width = (int) getResources().getDisplayMetrics().widthPixels;
        int screen_height = (int) getResources().getDisplayMetrics().heightPixels;
        getResources().getDimension(R.dimen.height_toolbar);
        getResources().getDimension(R.dimen.dp100);
        // The header and support footer are measured here, before layout, so their heights are
        // known for the sizing below.
        linearLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerHeight = linearLayout.getMeasuredHeight();
        supportFooterLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        supportFooterHeight = supportFooterLayout.getMeasuredHeight();
        // With ads off, the sponsored slot is collapsed to 0 height so it takes no room.
        if (AdsFeature.isAdsEnabled()) {
            adBannerHeight = AdSize.BANNER.getHeightInPixels(hostActivity);
        } else {
            adBannerHeight = 0;
            rootView.findViewById(R.id.fml_motion_sponsored).getLayoutParams().height = 0;
        }

        motionView = new EraserView(getContext(), sourceBitmap, this);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 146.0f, getResources().getDisplayMetrics());
        // Example: a 2000 px screen with a 150 px header, a 200 px support footer and a 150 px
        // banner leaves 1500 px, and fitCenter fits the bitmap into screen_width by that height.
        int saveHeight = screen_height - headerHeight - supportFooterHeight - adBannerHeight;
        Matrix matrixImage = reflect.MatrixHelper.fitCenter(sourceBitmap, screen_width, saveHeight);
        motionView.setupMatrix(matrixImage);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The view fills the container; the header is then brought to the front so it draws above
        // it.
        motionContainer.addView(motionView, params);
        linearLayout.bringToFront();
        footerLayout.setVisibility(View.INVISIBLE);
        // The count starts at 5, and its text is set directly as well.
        countSeekBar.setProgress(5);
        countText.setText("5");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the handlers tell that the view is gone, through their
        // motionView null checks.
        callback = null;
        this.motionView = null;
        this.rootView = null;

    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Holding btnDemo sets paused and releasing it clears paused; each change is followed
            // by a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN && motionView != null) {
                motionView.paused = true;
                motionView.invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_UP && motionView != null) {
                motionView.paused = false;
                motionView.invalidate();
            }

            // Returning false leaves the event to the button's own touch handling.
            return false;
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                if (motionView == null) {
                    return;
                }

                EraserView motionView = this.motionView;
                // When the crop is ready, the transform is reset so draw renders at the bitmap's
                // own scale into a bitmap of the source size. Otherwise this acts like btn_close.
                // The host must be the EditActivity.
                if (motionView.ready) {
                    // finished is set before the view is drawn into the bitmap, so the final
                    // render uses it.
                    motionView.finished = true;
                    motionView.invalidate();
                    Matrix matrix = motionView.transform;
                    // reset changes the view's own Matrix object, so the on-screen fit is dropped
                    // as well.
                    matrix.reset();

                    Bitmap createBitmap = Bitmap.createBitmap(motionView.sourceBitmap.getWidth(), motionView.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    motionView.draw(new Canvas(createBitmap));

                    EditActivity editActivity = (EditActivity) hostActivity;
                    editActivity.applyBitmap(createBitmap);
                    FragmentManager fragmentManager = editActivity.getSupportFragmentManager();
                    // getBackStackEntryCount is read on every pass, but popBackStack only queues a
                    // pop, so the count holds and one pop is queued for each entry.
                    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                        fragmentManager.popBackStack();
                    }
                    return;
                }

                DrawFragmentCallback cb = callback;
                if (cb != null) {
                    cb.onFinished();
                }
                break;

            case R.id.btn_close:
                DrawFragmentCallback cb2 = callback;
                if (cb2 != null) {
                    cb2.onFinished();
                }
                break;

            case R.id.btnReset:
                EraserView motionView1 = this.motionView;
                if (motionView1 != null) {
                    // clear the traced path and restore the default stroke paint
                    motionView1.points.clear();
                    motionView1.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    motionView1.strokePaint.setStyle(Paint.Style.STROKE);
                    motionView1.strokePaint.setPathEffect(motionView1.dashEffect);
                    motionView1.strokePaint.setStrokeWidth(motionView1.strokeWidth);
                    motionView1.strokePaint.setColor(motionView1.color);
                    // A new list replaces the cleared one, and the flags return to their starting
                    // values with collecting switched on.
                    motionView1.points = new ArrayList<>();
                    motionView1.hasFirstPoint = false;
                    motionView1.cropped = false;
                    motionView1.finished = false;
                    motionView1.ready = false;
                    motionView1.firstPoint = null;
                    motionView1.collecting = true;
                    motionView1.invalidate();
                    // This matches the footer's hidden state from onCreateView.
                    rootView.findViewById(R.id.footer).setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.btnEraser:
                EraserView motionView3 = this.motionView;
                // Without a finished cut there is nothing to send, so the drawing hint toast is
                // shown again instead.
                if (motionView3 == null || !motionView3.cropped) {
                    Toast.makeText(getActivity(), getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
                    return;
                }

                Bitmap croppedBitmap = motionView3.getCroppedBitmap();
                // The cast to ArrayList is needed because putParcelableArrayListExtra takes that
                // type.
                ArrayList<Point> pointsList = (ArrayList<Point>) this.motionView.getPointsList();
                // PNG keeps the cut-out lossless with alpha. MODE_PRIVATE overwrites any earlier
                // "temp". Write failures are ignored, and CutActivity is still
                // launched.
                try (FileOutputStream openFileOutput = getActivity().openFileOutput("temp", Context.MODE_PRIVATE)) {
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    openFileOutput.flush();
                } catch (Exception unused) {
                }

                Intent intent = new Intent(getActivity(), CutActivity.class);
                // The path, the point list and the left and top bounds go along as extras;
                // CutActivity's result comes back to onActivityResult under 2312.
                intent.putParcelableArrayListExtra("crop_path", pointsList);
                intent.putExtra("", 999);
                intent.putParcelableArrayListExtra("points", this.motionView.getListPoint());
                intent.putExtra("boundLeft", this.motionView.getBoundLeft());
                intent.putExtra("boundTop", this.motionView.getBoundTop());
                startFragmentActivityForResult(this, intent, 2312);
                break;

        }
    }

    /**
     * Starts the activity from the fragment, so the result goes to that fragment's
     * onActivityResult. A null intent is skipped.
     */
    public static void startFragmentActivityForResult(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }

        fragment.startActivityForResult(intent, i);

    }
}
