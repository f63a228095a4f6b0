/*
 * Combines a string signature, a timestamp and a revision into one key. equals, hashCode and the
 * disk digest each cover all three fields.
 */
package app.cache.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.imageload.f_2;

public class VersionedCacheKey implements f_2 {

  @NonNull
  public final String signature;
  public final long timestamp;
  public final int revision;

  public VersionedCacheKey(@Nullable String key, long timestamp, int revision) {
    // Null becomes the empty string, so equals, hashCode and the digest can use signature without
    // a null check.
    this.signature = key == null ? "" : key;
    this.timestamp = timestamp;
    this.revision  = revision;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // An exact class comparison, not instanceof, so an instance of a subclass never equals a
    // VersionedCacheKey.
    if (null == o || VersionedCacheKey.class != o.getClass()) {
      return false;
    }
    VersionedCacheKey other = (VersionedCacheKey) o;
    if (timestamp != other.timestamp) return false;
    if (revision != other.revision  ) return false;
    if (!signature.equals(other.signature)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = signature.hashCode();
    // XOR with the high half folds the upper 32 bits of the timestamp into the int, so they also
    // affect the hash.
    result = 31 * result + (int)(timestamp ^ (timestamp >>> 32));
    result = 31 * result + revision;
    return result;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The buffer is 12 bytes: 8 for the timestamp then 4 for the revision, big-endian by
    // ByteBuffer default. The signature's bytes are fed to the digest after it.
    ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE/8 + Integer.SIZE/8);
    buffer.putLong(timestamp).putInt(revision);
    messageDigest.update(buffer.array());
    messageDigest.update(signature.getBytes(f_2.b));
  }
}
