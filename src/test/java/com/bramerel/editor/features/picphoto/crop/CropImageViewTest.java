/*
 * Builds a crop view inside a Robolectric activity and lays it out at 400 x 600 around a 300 x 200
 * bitmap. It checks that a square target ratio gives the image view and the overlay the same
 * square crop rectangle. It then checks that after a 30 degree turn and rewrapping, the crop box
 * still lies within the picture.
 */
package com.bramerel.editor.features.picphoto.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void cropRectTakesTheRatioAndThePictureKeepsCoveringItWhenTurned() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UCropView cropView = new UCropView(activity, null);
        GestureCropImageView imageView = cropView.getCropImageView();
        imageView.setImageBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        cropView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 400, 600);

        imageView.setTargetAspectRatio(1f);
        cropView.getOverlayView().setTargetAspectRatio(1f);
        assertEquals(imageView.cropRect.width(), imageView.cropRect.height(), 0.01f);
        assertEquals(imageView.cropRect, cropView.getOverlayView().getCropViewRect());

        imageView.postRotate(30f);
        imageView.setImageToWrapCropBounds(false);
        assertEquals(30f, imageView.getCurrentAngle(), 0.01f);
        RectF box = imageView.cropBoxInImage();
        // The box is in picture pixels, so staying inside 0..300 by 0..200, with half a pixel of
        // slack, means the turned picture still covers the crop.
        assertTrue(box.left > -0.5f && box.top > -0.5f && box.right < 300.5f && box.bottom < 200.5f);
    }
}
