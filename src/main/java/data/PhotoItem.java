package data;

import java.util.Date;

/**
 * A saved picture of the album: file name, path, and last-modified date.
 */
public class PhotoItem {
    public String name;
    public String src;
    public Date date;

    public PhotoItem(String name, String src, int position) {
        this.name = name;
        this.src = src;
    }
}
