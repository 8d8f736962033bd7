/*
 * Shows a bitmap and lets the user flip it vertically or horizontally or turn it a quarter turn
 * either way. Each tap produces a new bitmap that replaces sourceBitmap and is shown at once.
 * Every transform button resets the shared matrix to a single operation and hands off to
 * applyTransform, so effects pile up in the bitmap, not in the matrix. sourceBitmap must be
 * assigned before initContent, which shows it and creates the matrix the buttons rely on. Done
 * passes the result to the host EditActivity and pops the back stack when storage permission is
 * held, while Cancel leaves through dismissSelf without passing the bitmap on.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import photoBeautyPlus.makeup.camera.R;

import permission.PermissionChecker;

public class RotateFragment extends BaseMvpFragment<Object, Object> {

    @BindView(R.id.imageRoot)
    public ImageView imageRoot;
    @BindView(R.id.btnVertical)
    public Button btnVertical;
    @BindView(R.id.btnHorizontal)
    public Button btnHorizontal;
    @BindView(R.id.btnRight)
    public Button btnRight;
    @BindView(R.id.btnLeft)
    public Button btnLeft;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    /**
     * Image being edited. Nothing in this class loads it, so it must be set before initContent and
     * before any transform button is tapped, or those steps dereference null; applyTransform swaps
     * in each new result.
     */
    public Bitmap sourceBitmap;
    /**
     * Reused by every transform button, and each one resets it first, so it holds at most one
     * operation at a time.
     */
    public Matrix transformMatrix;
    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initViews() {

    }

    @Override
    public MvpView createView() {
        // Returns null, as does createPresenter below, so this screen runs with no MVP view or
        // presenter.
        return null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }


    @Override
    public void initListeners() {
    }

    @Override
    public void initContent() {
        transformMatrix = new Matrix();
        if (this.imageRoot != null) {
            this.imageRoot.setImageBitmap(this.sourceBitmap);
        }
    }

    // Replaces the current bitmap with a copy transformed by the matrix.
    public final void applyTransform() {
        // createBitmap sizes the result to the bounds of the transformed image, so a 400×300
        // bitmap turned 90° comes back 300×400, and the centre pivot set by the buttons does not
        // shift the output; true asks for filtered sampling.
        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), transformMatrix, true);
        // Later taps start from this bitmap, so two right turns give a 180° result and two
        // vertical flips restore the original orientation.
        sourceBitmap = rotatedBitmap;
        imageRoot.setImageBitmap(rotatedBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("path");
        }
        getActivity();
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.btnLeft, R.id.btnRight, R.id.btnHorizontal, R.id.btnVertical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVertical:
                this.transformMatrix.reset();
                this.transformMatrix.postScale(1.0f, -1.0f, this.sourceBitmap.getWidth() / 2.0f, this.sourceBitmap.getHeight() / 2.0f);
                applyTransform();
                return;
            case R.id.buttonDone:
                // Without storage permission a toast is shown and the fragment stays open with its
                // edits intact.
                if (PermissionChecker.hasStoragePermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(sourceBitmap);
                    getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.error_save_image), Toast.LENGTH_SHORT).show();
                return;
            case R.id.btnHorizontal:
                this.transformMatrix.reset();
                this.transformMatrix.postScale(-1.0f, 1.0f, this.sourceBitmap.getWidth() / 2.0f, this.sourceBitmap.getHeight() / 2.0f);
                applyTransform();
                return;
            case R.id.buttonCancel:
                dismissSelf();
                return;

            case R.id.btnRight:
                this.transformMatrix.reset();
                this.transformMatrix.postRotate(90.0f, this.sourceBitmap.getWidth() / 2.0f, this.sourceBitmap.getHeight() / 2.0f);
                applyTransform();
                return;
            case R.id.btnLeft:
                this.transformMatrix.reset();
                this.transformMatrix.postRotate(-90.0f, this.sourceBitmap.getWidth() / 2.0f, this.sourceBitmap.getHeight() / 2.0f);
                applyTransform();
                return;
            default:
                return;
        }
    }
}
