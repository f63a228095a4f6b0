package app.image

import android.graphics.Bitmap
import android.util.LruCache

/** A memory cache of decoded thumbnails, sized as a share of the app's memory. */
class ImageCache(params: ImageCacheParams) {

    class ImageCacheParams {
        var memCacheSize: Int = 1024 * 1024 * 4

        /** Uses [percent] (0.01..0.8) of the app's maximum memory. */
        fun setMemCacheSizePercent(percent: Float) {
            require(percent in 0.01f..0.8f) { "setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)" }
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024) * 1024
        }
    }

    private val memoryCache = object : LruCache<String, Bitmap>(params.memCacheSize) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    fun get(key: String): Bitmap? = memoryCache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        memoryCache.put(key, bitmap)
    }

    fun clear() = memoryCache.evictAll()
}
