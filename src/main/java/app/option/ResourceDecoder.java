/*
 * Decoding contract: handles checks a source against the options, and decode builds a Glide
 * Resource for a target size. decode may return null, and both may throw IOException.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height,
                                    @NonNull Options options) throws IOException;
}
