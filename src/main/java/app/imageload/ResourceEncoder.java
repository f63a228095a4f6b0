/*
 * Encoder for resources that also chooses an encode strategy based on the options.
 */
package app.imageload;

import androidx.annotation.NonNull;

import resource.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
