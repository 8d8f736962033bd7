/*
 * Feeds images from the "effect/" asset folder to the CGE native filter library on request, and
 * recycles each bitmap once the library reports it has finished with it.
 */
package editor.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class EffectImageLoader implements CGENativeLibrary.LoadImageCallback {
    public final EditActivity editActivity;
    
    public EffectImageLoader(EditActivity editActivity) {
        this.editActivity = editActivity;
    }
    
    @Override
    public Bitmap loadImage(String name, Object arg) {
        AssetManager assetManager = editActivity.getAssets();
        
        InputStream is;
        try {
            is = assetManager.open("effect/" + name);
        } catch (IOException e) {
            // A missing asset yields null instead of an exception.
            return null;
        }
        final Bitmap bmp;
        try {
            // Gives null if the data cannot be decoded; the stream is closed in both cases.
            bmp = BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // Nothing further to do once decoding is over.
            }
        }
        return bmp;
    }
    
    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        // Frees the pixels at once; the bitmap must not be drawn after this.
        bmp.recycle();
    }
}
