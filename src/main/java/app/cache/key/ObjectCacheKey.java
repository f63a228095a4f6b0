/*
 * Wraps any value as a key whose equality and hash come from that value, and whose disk digest
 * input is the bytes of its toString.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import s1.k_2;

import app.imageload.f_2;

public final class ObjectCacheKey implements f_2 {

  public final Object value;

  public ObjectCacheKey(@NonNull Object object) {
    value = k_2.checkNotNull(object);
  }

  @Override
  public boolean equals(Object o) {
    // This is equal only to another ObjectCacheKey with an equal value; for example, two keys
    // wrapping "42" are equal.
    if (o instanceof ObjectCacheKey) {
      ObjectCacheKey other = (ObjectCacheKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + value + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The digest uses toString, so values that print alike give the same disk digest even if
    // equals tells them apart.
    messageDigest.update(value.toString().getBytes(f_2.b));
  }
}
