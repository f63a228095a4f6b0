/*
 * Loads a video thumbnail into an ImageView. A hit in the cache is shown at once; otherwise the
 * loading image is shown, the view is tagged with the path, and a job on a shared two-thread pool
 * decodes the thumbnail. Each job first waits on lock while work is paused and gives up once tasks
 * exit early. It then caches the bitmap and posts it to the main thread. With no addImageCache
 * call, cache is null and nothing is cached.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import java.util.concurrent.Executors

/**
 * Loads video thumbnails into image views off the main thread, through an [ImageCache]; work can
 * be paused while a grid flings.
 */
class ImageResizer(val context: Context?, private var imageSize: Int) {
    private var loadingImage = 0
    private var cache: ImageCache? = null
    private val lock = Object()
    private var pauseWork = false
    private var exitTasksEarly = false
    private val main = Handler(Looper.getMainLooper())

    fun setLoadingImage(resId: Int) {
        loadingImage = resId
    }

    fun setImageSize(size: Int) {
        imageSize = size
    }

    fun addImageCache(fragmentManager: FragmentManager, params: ImageCache.ImageCacheParams) {
        cache = ImageCache(params)
    }

    fun setPauseWork(pause: Boolean) = synchronized(lock) {
        pauseWork = pause
        if (!pause) lock.notifyAll()
    }

    fun setExitTasksEarly(exit: Boolean) {
        exitTasksEarly = exit
        setPauseWork(false)
    }

    fun loadImage(path: String, imageView: ImageView) {
        cache?.get(path)?.let {
            imageView.setImageBitmap(it)
            return
        }
        if (loadingImage != 0) imageView.setImageResource(loadingImage)
        // The tag lets a late result be dropped: if the view is asked for path a and then b, a's
        // bitmap is still cached but not shown.
        imageView.tag = path
        EXECUTOR.execute {
            synchronized(lock) {
                // The loop re-checks after every wake, and exiting early also ends the wait.
                while (pauseWork && !exitTasksEarly) lock.wait()
            }
            if (exitTasksEarly) return@execute
            val bitmap: Bitmap? = try {
                @Suppress("DEPRECATION")
                ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                cache?.put(path, bitmap)
                main.post { if (imageView.tag == path) imageView.setImageBitmap(bitmap) }
            }
        }
    }

    fun clearCache() {
        cache?.clear()
    }

    fun closeCache() {
        exitTasksEarly = true
        setPauseWork(false)
    }

    companion object {
        private val EXECUTOR = Executors.newFixedThreadPool(2)
    }
}
