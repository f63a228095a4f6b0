/*
 * Contract for cache keys: implementers define equality and hashing and write their identity into
 * a MessageDigest for disk keys. It also supplies a shared UTF-8 Charset.
 */
package app.imageload;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    String CHARSET_NAME = "UTF-8";
    Charset UTF_8 = Charset.forName(CHARSET_NAME);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
