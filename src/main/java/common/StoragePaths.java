package common;

import android.content.Context;

import com.lordefen.commonsdk.CommonApplication;

import java.io.File;

/**
 * Where the app keeps its files. {@code paths} is the one instance the callers read.
 */
public final class StoragePaths {
    public static final StoragePaths paths = new StoragePaths();

    private StoragePaths() {
    }

    /** The app's image folder (external files "image" when present, else internal), created on demand. */
    public String getImagePath() {
        Context context = CommonApplication.getContext();
        File dir = context.getExternalFilesDir("image");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "image");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
