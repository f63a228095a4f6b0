package app.common

import android.icu.text.Transliterator
import java.util.Locale

/**
 * Chinese characters to pinyin, through the platform's ICU transliterator ("Han-Latin"). Each
 * token of `get` holds its source text and its Latin `target`; Latin text passes unchanged.
 */
class PinyinHelper private constructor() {

    class Token(@JvmField val source: String, @JvmField val target: String)

    private val transliterator: Transliterator? = try {
        Transliterator.getInstance("Han-Latin; Latin-ASCII")
    } catch (e: Throwable) {
        CommonScope.e("PinyinHelper", e.toString())
        null
    }

    /** One token per character of the input, in order. */
    fun get(input: String?): ArrayList<Token> {
        val tokens = ArrayList<Token>()
        if (input.isNullOrEmpty()) return tokens
        var i = 0
        while (i < input.length) {
            val end = input.offsetByCodePoints(i, 1)
            val source = input.substring(i, end)
            val latin = transliterator?.transliterate(source) ?: source
            tokens.add(Token(source, latin.trim().lowercase(Locale.ROOT)))
            i = end
        }
        return tokens
    }

    companion object {
        private val INSTANCE by lazy { PinyinHelper() }

        @JvmStatic
        fun getInstance(): PinyinHelper = INSTANCE
    }
}
