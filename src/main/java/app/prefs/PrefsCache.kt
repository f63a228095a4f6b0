/*
 * Stores settings in one private SharedPreferences file, keeping string values AES-encrypted on
 * disk and their decrypted form in a 20-entry LruCache. init must run before any other call,
 * because the preferences object and the shared editor are lateinit and throw if used first. Every
 * write goes through that single editor and is applied asynchronously. Booleans, ints and longs
 * are stored as they are, without encryption or the memory cache.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache
import crypto.aesDecrypt
import crypto.aesEncrypt

/**
 * SharedPreferences和LruCache两级缓存
 */
@SuppressLint("CommitPrefEdits")
object PrefsCache {
    private var prefsName = "sampleshopsaveInfo"
    private lateinit var mSharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
        private set
    private const val CACHE_SIZE = 20
    private val memCache = LruCache<String, String>(CACHE_SIZE)

    /** The same object, for callers that write `PrefsCache.instance`, `.prefs` or `.preferences`. */
    @JvmStatic
    val instance: PrefsCache
        get() = this
    val prefs: PrefsCache
        get() = this
    val preferences: PrefsCache
        get() = this

    @Synchronized
    fun init(context: Context) {
        // Repeated init calls do nothing, so the preferences file and editor from the first
        // Context stay in use.
        if (!this::mSharedPreferences.isInitialized) {
            mSharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            editor = mSharedPreferences.edit();
        }
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, def)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getInt(key: String): Int {
        return mSharedPreferences.getInt(key, 0)

    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mSharedPreferences.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return mSharedPreferences.getLong(key, defaultValue)
    }

    fun putLong(key: String?, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * The memory cache is checked first; on a miss the stored text is decrypted and cached. When
     * nothing is stored, defVal itself is passed to aesDecrypt, and if decryption yields null the
     * default is returned and nothing is cached.
     */
    fun getString(key: String, defVal: String = ""): String {
        val memValue = memCache.get(key)
        if (memValue != null)
            return memValue

        var ret = defVal
        val spEncrypt = mSharedPreferences.getString(key, defVal)
        if (spEncrypt != null) {
            val decryptStr = spEncrypt.aesDecrypt()

            if (decryptStr != null) {
                memCache.put(key, decryptStr)
                ret = decryptStr
            }
        }

        return ret
    }

    fun putString(key: String, value: String) {
        // Only a key already held in memory is refreshed here; any other key enters the cache on
        // its next getString.
        if (memCache.get(key) != null) {
            memCache.put(key, value)
        }
        editor.putString(key, value.aesEncrypt())
        editor.apply()
    }

    fun remove(key: String) {
        memCache.remove(key)
        editor.remove(key)
        editor.apply()
    }

    /**
     * Reads the raw stored value, bypassing the memory cache, so string entries come back still
     * encrypted.
     */
    fun getObject(key: String?): Any? {
        return mSharedPreferences.all[key]
    }
}
