/*
 * Contract for producing a resource sized to a target width and height that also serves as a cache
 * key.
 */
package app.imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import resource.Resource;

public interface Transformation<T> extends CacheKey {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
