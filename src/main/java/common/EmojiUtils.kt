package common

/**
 * Tells emoji apart from text typed into profile fields. isEmojiCharacter answers true for a
 * character that may stay (not part of an emoji), false for one the filters delete.
 */
class EmojiUtils private constructor() {

    fun isEmojiCharacter(c: Char): Boolean {
        val code = c.code
        return when {
            Character.isSurrogate(c) -> false          // emoji above the BMP come as surrogate pairs
            code in 0x2600..0x27BF -> false            // misc symbols, dingbats
            code in 0x2B00..0x2BFF -> false            // arrows and stars drawn as emoji
            code == 0x200D || code == 0xFE0F || code == 0x20E3 -> false  // joiner, variation, keycap
            else -> true
        }
    }

    companion object {
        @JvmField
        val instance = EmojiUtils()
    }
}
