/*
 * Turns one ItemState's parallel id, size and name lists into GalleryImage items for the given
 * activity.
 */
package app.effect;

import android.app.Activity;

import photo.ui.ItemState;
import blur.GalleryImage;

import java.util.ArrayList;
import java.util.List;

// 根据分组数据创建 GalleryImage 列表
public class CropRatioFactory {

    public static List<GalleryImage> buildRatioItems(Activity activity, List<ItemState> itemStates, int itemsPerPage) {
        ArrayList<GalleryImage> ratioItems = new ArrayList<>();
        // itemsPerPage is used as an index into itemStates, so it must be in range. The sizes and
        // names lists must be at least as long as ids.
        ItemState itemState = itemStates.get(itemsPerPage);

        List<Long> ids = itemState.ids;
        List<Integer> sizes = itemState.sizes;
        List<String> names = itemState.names;

        // 根据id、size、name生成GalleryImage项
        for (int i = 0; i < ids.size(); i++) {
            long id = ids.get(i);
            int size = sizes.get(i);
            String name = names.get(i);

            // The other constructor arguments are fixed at an empty string, 0 and false; only id,
            // size and name come from the state.
            GalleryImage galleryImage = new GalleryImage(activity, "", 0, false, id, size);
            galleryImage.name = name;

            ratioItems.add(galleryImage);
        }

        return ratioItems;

    }
}
