/*
 * Defines a named option with a default value and an updater that writes the option into a
 * MessageDigest. Options compare and hash by key alone, so two with the same key but different
 * defaults count as the same map key. The encoded key bytes are filled in lazily by Options and
 * cached in a volatile field.
 */
package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {

    /**
     * Shared updater that writes nothing, so options built with of add nothing to a digest.
     */
    public static final OptionUpdater<Object> EMPTY_UPDATER = new OptionUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) { }
    };

    public final String key;

    @Nullable
    public final T value;

    public final OptionUpdater<T> updater;

    @Nullable
    public volatile byte[] cachedKeyBytes;


    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
      return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> OptionUpdater<T> emptyUpdater() {
        // The cast is unchecked; it holds for any T because update ignores all of its arguments.
        return (OptionUpdater<T>) EMPTY_UPDATER;
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull OptionUpdater<T> updater) {
        // Rejects both null and empty keys.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    public interface OptionUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);

        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
