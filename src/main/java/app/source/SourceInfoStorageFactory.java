/*
 * Chooses between a storage that keeps nothing and a PersistentSourceInfoStorage built from a
 * Context.
 */
package app.source;

import android.content.Context;

public class SourceInfoStorageFactory {

    public static SourceInfoStorage newEmptySourceInfoStorage() {
        return new EmptySourceInfoStorage();
    }

    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new PersistentSourceInfoStorage(context);
    }
}
