package common

import com.lordefen.commonsdk.CommonApplication
import java.io.File

/** Where the app keeps the files it makes itself. */
class AppStorage {
    companion object {
        /** Folder for pictures the app takes (snapshots, captures); made on first use. */
        fun getImagePath(): String {
            val context = CommonApplication.context
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "image")
            dir.mkdirs()
            return dir.path
        }
    }
}
