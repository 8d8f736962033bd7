/*
 * Holds a set of option values and serves as a Glide Key. The disk cache digest is built by
 * passing each stored option's key bytes and value to that option's updater. Equality and hashing
 * come from the map's contents.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;


public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDiskCacheKey(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void updateDiskCacheKey(Option<T> option, Object value, MessageDigest messageDigest) {
        // The key bytes are computed once and cached on the option
        if (option.cachedKeyBytes == null) {
            // Two threads may both encode the key here, but they store equal bytes in a volatile
            // field.
            option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
        }
        option.updater.update(option.cachedKeyBytes, (T) value, messageDigest);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // Containment is checked instead of testing get for null, so a value stored as null
        // overrides the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    public void merge(@NonNull Options options) {
        // Entries from the argument replace existing entries that have the same option key.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
