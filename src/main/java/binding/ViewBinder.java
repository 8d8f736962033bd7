package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Lookups used by the *_ViewBinding classes: Butter Knife's own, which throw with the field and
 * method names passed in when a view is missing or of the wrong type.
 */
public final class ViewBinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
