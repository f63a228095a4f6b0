/*
 * Glide transformation that hands back the resource it is given, unchanged.
 */
package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import app.imageload.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every type because transform never reads the data; get() casts it
   * to the caller's type.
   */
  @SuppressWarnings("rawtypes")
  public static final Transformation<?> IDENTITY = new IdentityTransformation();

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> IdentityTransformation<T> get() {
    return (IdentityTransformation<T>) IDENTITY;
  }

  @NonNull @Override public Resource<T> transform(@NonNull Context context,
      @NonNull Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds nothing to the digest, so applying it leaves cache keys unchanged.
   */
  @Override public void updateDiskCacheKey( @NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
