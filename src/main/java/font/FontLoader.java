package font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a typeface from the app assets; null when the file cannot be read as a font.
 */
public class FontLoader {

    public static Typeface loadTypeface(Context context, String assetPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
