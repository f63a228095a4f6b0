package app.common

import java.io.File

/** File clean-up after a request: removes a temporary file, or a folder with everything in it. */
object RequestCall {
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}
