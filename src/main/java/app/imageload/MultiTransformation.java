/*
 * Chains several transformations into one. transform feeds each result into the next
 * transformation. Equality, hashing and the disk-cache key all come from the stored collection of
 * transformations, so the order of that collection affects all three.
 */
package app.imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import resource.Resource;

public class MultiTransformation<T> implements Transformation<T> {
    /**
     * Never empty, because both constructors reject empty input. The collection constructor stores
     * the caller's collection as given, so later changes to that collection change this chain.
     */
    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformation) {
        if (transformation.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformation);
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformation) {
        if (transformation.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformation;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation) o;
            return this.transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        // With A then B, if A returns r1 and B returns r2, r1 is recycled after B runs. The input
        // resource itself is never recycled by this loop.
        for (Transformation<T> transformation : this.transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycle intermediate results that are neither the input nor the new result.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every transformation writes into the same digest in turn, so two chains holding the same
        // transformations in a different order produce different keys.
        for (Transformation<T> transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
