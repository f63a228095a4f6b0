/*
 * Creates java.io.File objects from paths and reports whether a file exists and its byte length.
 */
package file.util;

import java.io.File;

public class FileAccess {
    public boolean exists(final File file) {
        return file.exists();
    }
    public File get(String path) {
        return new File(path);
    }
    public long length(final File file) {
        return file.length();
    }
}
