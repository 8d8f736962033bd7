/*
 * Stateless transformation with one shared IDENTITY instance that can stand in for any resource
 * type.
 */
package transform;

import android.content.Context;

import androidx.annotation.NonNull;

import app.option.ResourceTransformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

// Transformation that returns the resource unchanged
public final class IdentityTransform<T> implements ResourceTransformation<T> {
    public static final ResourceTransformation<?> IDENTITY = new IdentityTransform<>();

    /**
     * Writes no bytes into the digest, so applying this transformation leaves the cache key as it
     * was.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
        // width and height are ignored, so the same resource object comes back at any requested
        // size.
        return resource;
    }
}
