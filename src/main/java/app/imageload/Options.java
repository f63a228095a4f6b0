/*
 * Maps each Option to a value and serves as a cache key. set and get store and read values, and
 * get falls back to the option's default. updateDiskCacheKey lets each stored option write its
 * value through its own updater.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import util.CachedArrayMap;

public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new CachedArrayMap<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        this.values.put(option, value);
        return this;
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey separates "never set" from a stored value. For example, an option with
        // default 5 that was never set reads back as 5.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    public void putAll(@NonNull Options other) {
        // Entries in other whose option key is equal to one here replace this map's value for that
        // key.
        this.values.putAll(other.values);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only options that were set explicitly are visited. A default that was never set adds
        // nothing to the digest.
        for (int i = 0; i < this.values.size(); i++) {
            updateOption(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    public static <T> void updateOption(@NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The cast holds as long as the value was stored through set, which ties it to the
        // option's type T.
        option.update((T) value, messageDigest);
    }
}
