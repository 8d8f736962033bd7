package shared;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Stands in for Robolectric's AssetManager listing, which names every file under a folder of the
 * apk ("hearts/heart_red.png") where Android names only the folder's own entries ("hearts").
 * Registered for all tests in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) return null;
        Set<String> own = new LinkedHashSet<>();
        for (String name : names) {
            int slash = name.indexOf('/');
            own.add(slash < 0 ? name : name.substring(0, slash));
        }
        return own.toArray(new String[0]);
    }
}
