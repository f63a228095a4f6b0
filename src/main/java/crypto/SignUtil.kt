package crypto

/**
 * Sign of the token requests: the parts sorted, joined and hashed with SHA-1 (lower-case hex).
 * The server checks it the same way.
 */
object SignUtil {
    @JvmStatic
    fun generateSign(parts: Array<String>): String {
        val joined = parts.sorted().joinToString("")
        return CryptoUtil.sha1(joined) ?: ""
    }
}
