package i3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * A before/after screen: the preview shows originalBitmap while held, resultBitmap otherwise.
 */
public class CompareFragment extends Fragment {
    public ImageView previewImageView;
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
}
