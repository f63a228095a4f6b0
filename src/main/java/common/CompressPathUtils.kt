package common

import com.lordefen.commonsdk.CommonApplication
import java.io.File

/** Where a compressed copy of a picked image goes: the app's cache, named after the source. */
object CompressPathUtils {
    @JvmStatic
    fun getCompressTargetPath(path: String): String {
        val dir = File(CommonApplication.context.cacheDir, "compress")
        dir.mkdirs()
        return File(dir, "compress_" + File(path).name).absolutePath
    }
}
