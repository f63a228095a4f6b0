package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers: drawables by name, files, network images (through Glide, blocking: call off
 * the main thread) and saving.
 */
object BitmapUtils {

    /** The drawable resource of that name, decoded, or null when there is none. */
    @JvmStatic
    fun getBitMapByDrawableName(name: String, context: Context): Bitmap? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id == 0) return null
        return BitmapFactory.decodeResource(context.resources, id)
    }

    /** The named drawable scaled to `width` x 100 px (the height of the price band). */
    @JvmStatic
    @JvmOverloads
    fun getBitmapWithScale(name: String, context: Context, width: Int = 58): Bitmap {
        val source = getBitMapByDrawableName(name, context)
            ?: return Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888)
        val scaled = Bitmap.createScaledBitmap(source, width, 100, true)
        if (scaled != source) source.recycle()
        return scaled
    }

    @JvmStatic
    fun pathToBitmap(path: String?): Bitmap? = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)

    /** Writes the bitmap to `path` (PNG for .png, else JPEG), making its folder; true when written. */
    @JvmStatic
    fun saveImageToLocal(path: String, bitmap: Bitmap): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            CommonScope.e("saveImageToLocal", e.toString())
            false
        }
    }

    /** Re-encodes the image at `src` as JPEG of the given quality into `target`. */
    @JvmStatic
    fun compressImage(src: String, target: String, quality: Int): Boolean {
        val bitmap = pathToBitmap(src) ?: return false
        return try {
            File(target).parentFile?.mkdirs()
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } catch (e: Exception) {
            CommonScope.e("compressImage", e.toString())
            false
        } finally {
            bitmap.recycle()
        }
    }

    /** The image at `url`, or null when it can't be had. Blocks. */
    @JvmStatic
    fun loadImage(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return try {
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            CommonScope.e("loadImage", e.toString())
            null
        }
    }

    /** Downloads the image at `url` into `path`. Blocks. */
    @JvmStatic
    fun saveImgFormNet(context: Context, url: String?, path: String): Boolean {
        val bitmap = loadImage(context, url) ?: return false
        return saveImageToLocal(path, bitmap)
    }
}
