package snapshot;

import android.graphics.Bitmap;

/**
 * Receives a map snapshot; the bitmap is null when none could be taken.
 */
public interface SnapshotListener {
    void onSnapshot(Bitmap bitmap);
}
