package pathutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * File paths of picked pictures.
 */
public class PathUtils {
    public static Uri lastPickedUri;

    /**
     * The "_data" column of the first row the query finds, or null.
     */
    public static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }
}
