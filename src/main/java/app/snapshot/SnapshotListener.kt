package app.snapshot

import android.graphics.Bitmap

/** Receives a rendered map snapshot (null when none could be made). */
interface SnapshotListener {
    fun onSnapshot(bitmap: Bitmap?)
}
