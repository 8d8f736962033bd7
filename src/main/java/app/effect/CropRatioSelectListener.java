package app.effect;

import app.gallery.AdapterHolders;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import presenter.CropPresenter;

public class CropRatioSelectListener implements AdapterHolders.HolderOwner {
    public final CropActivity activity;

    public CropRatioSelectListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        // Everything goes through the presenter's view, which is cast to CropActivity.
        CropPresenter presenter = activity.presenter;
        // Update the selected ratio in the adapter
        AdapterHolders ratioAdapter = ((CropActivity) presenter.view).ratioAdapter;
        // Redraw the old row before moving the selection, then the new row, so both rows update.
        ratioAdapter.notifyItemChanged(ratioAdapter.selectedPosition);
        ratioAdapter.selectedPosition = index;
        ratioAdapter.notifyItemChanged(index);
        // A ratio of 0 asks for a custom ratio, otherwise it is set on the overlay view and crop image view
        CropActivity cropActivity = (CropActivity) presenter.view;
        // index must lie within this adapter's ratios array.
        float targetAspectRatio = cropActivity.ratioAdapter.ratios[index];
        if (targetAspectRatio == 0.0F) {
            cropActivity.showRatioDialog();
        } else {
            cropActivity.overlayView.setTargetAspectRatio(targetAspectRatio);
            cropActivity.cropImageView.setTargetAspectRatio(targetAspectRatio);
            cropActivity.updateResolutionText();
            cropActivity.animateScaleToMin();
        }
    }
}
