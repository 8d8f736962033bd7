package config;

import android.os.Environment;

/**
 * Where saved pictures live: the public Pictures directory.
 */
public class PathConfig {
    public static String basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
}
