/*
 * Orders PhotoItem objects by name with String.compareTo, which is case-sensitive, so "Zoo" sorts
 * before "apple".
 */
package photo.ui;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;

import java.util.Comparator;

import data.PhotoItem;

public class NameComparator implements Comparator {

    public NameComparator(AlbumActivity albumActivity) {
    }

    @Override
    public int compare(Object obj2, Object obj3) {
        // Any element that is not a PhotoItem throws ClassCastException.
        PhotoItem photoItem = (PhotoItem) obj2;
        PhotoItem photoItem2 = (PhotoItem) obj3;
        return photoItem.name.compareTo(photoItem2.name);
    }
}
