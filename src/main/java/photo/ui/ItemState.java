/*
 * Plain data holder for a group of gallery entries.
 */
package photo.ui;

import java.util.ArrayList;
import java.util.List;

import blur.GalleryImage;

public class ItemState {
    public int kind;
    public String title;
    public long timestamp;

    public List<Long> ids = new ArrayList<>();
    public List<Integer> sizes = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Unlike the other lists, items starts null until assigned.
     */
    public List<GalleryImage> items;
}
