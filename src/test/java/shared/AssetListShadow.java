package shared;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.ShadowPicker;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowAssetManager;

/**
 * Robolectric 4.18.1 lists an asset folder of the resource apk with every file below it
 * ("brush1/1.png"), while Android lists only the folder's own entries ("brush1"). The tools that
 * read assets/<folder>/<sub>/ (brushes, draw, stickers, frames, bg) need Android's listing.
 */
@Implements(value = AssetManager.class, minSdk = 34, shadowPicker = AssetListShadow.Picker.class)
public class AssetListShadow extends ShadowArscAssetManager14 {

    public static class Picker implements ShadowPicker<ShadowAssetManager> {
        @Override
        public Class<? extends ShadowAssetManager> pickShadowClass() {
            return AssetListShadow.class;
        }
    }

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        if (all == null) {
            return null;
        }
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String name : all) {
            names.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        return names.toArray(new String[0]);
    }
}
