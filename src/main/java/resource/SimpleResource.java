/*
 * Wraps a non-null object as a Glide resource with no pooling or size tracking.
 */
package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    /**
     * The class comes from the runtime type of data, which may be a subclass of T.
     */
    @NonNull
    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    /**
     * Reports a size of 1 whatever the data holds.
     */
    @Override public final int getSize() {
        return 1;
    }

    @Override public void recycle() {
        // Do nothing.
    }
}
