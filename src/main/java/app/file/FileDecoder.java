/*
 * Adapts a File to the decoder contract without reading it: the source itself comes back wrapped
 * in a FileFetcher as its Resource.
 */
package app.file;

import androidx.annotation.NonNull;

import java.io.File;

import app.imageload.Options;
import app.imageload.ResourceDecoder;
import app.imageload.engine.Resource;

/**
 * Passes a File through unchanged, wrapped as a resource.
 */
public class FileDecoder implements ResourceDecoder<File,File>{
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileFetcher(source);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
