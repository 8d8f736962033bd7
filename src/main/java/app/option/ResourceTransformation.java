/*
 * Glide Key that transforms a resource for a target width and height, so it can also take part in
 * cache keys.
 */
package app.option;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Key {

    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                       int outWidth, int outHeight);
}
