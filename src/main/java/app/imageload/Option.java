/*
 * Describes a named option with an optional default and an updater that writes the option's value
 * into a cache-key digest. The disk factories take the caller's updater. The memory factories use
 * a shared updater that writes nothing, so those options never change the digest. Identity depends
 * only on the key string.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.Preconditions;

public final class Option<T> {
    /**
     * Ignores every argument, which lets one instance be cast and reused for any T in
     * getEmptyUpdater.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object o, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily filled with the key's UTF-8 bytes by getKeyBytes. If threads race on the first call,
     * each may encode the key, but the arrays they produce are equal.
     */
    public volatile byte[] keyBytes;
    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @NonNull CacheKeyUpdater<T> updater) {
        return new Option(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        return new Option(key, defaultValue, updater);
    }

    @NonNull
    public static <T> Option<T> memory(@NonNull String key) {
        return new Option(key, null, getEmptyUpdater());
    }

    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new Option(key, defaultValue, getEmptyUpdater());
    }

    @NonNull
    public static <T> CacheKeyUpdater<T> getEmptyUpdater() {
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return this.defaultValue;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(CacheKey.UTF_8);
        }
        return this.keyBytes;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Hands the updater the encoded key bytes together with the value, so the updater can
        // write both into the digest.
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            // Two options with the same key are equal even when their defaults or updaters differ,
            // so in an Options map they share one slot.
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
