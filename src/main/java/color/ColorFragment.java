package color;

import androidx.fragment.app.Fragment;

/**
 * Second tab of BlurEraserFragment, kept only in the "blur" mode.
 */
public class ColorFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }
}
