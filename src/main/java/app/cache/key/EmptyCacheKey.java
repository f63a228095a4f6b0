/*
 * Provides one shared key whose updateDiskCacheKey feeds no bytes to the digest, so hashing it
 * leaves the digest unchanged.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.imageload.f_2;

public final class EmptyCacheKey implements f_2 {

  public static final EmptyCacheKey INSTANCE = new EmptyCacheKey();

  @NonNull
  public static EmptyCacheKey obtain() { return INSTANCE; }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
