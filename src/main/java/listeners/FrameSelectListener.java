/*
 * Receives the tapped FrameItem and its position. It opens the asset at assetPath, decodes it, and
 * hands the bitmap to the fragment's cache and overlay view before moving the adapter's selection.
 * The stream is closed by try-with-resources.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;

import java.io.IOException;
import java.io.InputStream;

import frame.FrameItem;
import text.draw.ui.FontItemCallback;

/**
 * Puts the tapped overlay picture (from the assets) over the photo.
 */
public class FrameSelectListener implements FontItemCallback {
    public final OverlayFragment fragment;

    public FrameSelectListener(OverlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(FrameItem frameItem, int position) {
        try (InputStream in = fragment.requireContext().getAssets().open(frameItem.assetPath)) {
            // decodeStream returns null for data it cannot decode, and the value is passed on as
            // is.
            Bitmap overlay = BitmapFactory.decodeStream(in);
            fragment.cachedBitmap = overlay;
            fragment.overlayView.setOverlayBitmap(overlay);
            fragment.adapter.setSelectedItem(position);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
