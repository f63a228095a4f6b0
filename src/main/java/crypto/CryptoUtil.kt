/*
 * Groups string helpers for AES encryption and decryption with a fixed key, upper-case hex
 * encoding and decoding, random 40-character tokens, and SHA and MD5 hex digests. aesEncrypt turns
 * UTF-8 bytes into cipher bytes and then into hex through bytesToHexString; aesDecrypt reverses
 * this through hexString2Bytes and charToByte. Input to aesDecrypt must therefore be hex of the
 * kind aesEncrypt produces. Both AES methods log intermediate values and return null instead of
 * throwing. The no-argument sha1 hashes a fresh createRandom token.
 */
package crypto

import app.common.CommonScope
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    /**
     * AES加密字符串，密钥为固定值
     *
     * @param content 字符串
     */
    @JvmStatic
    @Synchronized
    fun aesEncrypt(content: String): String? {
        var result: String? = null
        // Any failure, including key, cipher or encoding errors, is logged and leaves result null.
        try {
            val key: SecretKey = SecretKeySpec(
                "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8),
                "AES"
            )
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val contentBytes: ByteArray = content.toByteArray(Charsets.UTF_8)
            val encryptBytes: ByteArray = cipher.doFinal(contentBytes)
            CommonScope.i("encryptBytes", Arrays.toString(encryptBytes))
            result = bytesToHexString(encryptBytes)
            CommonScope.i("bytesToHexString", result)
        } catch (e: Exception) {
            CommonScope.i("AES" + "加密失败", "Exception : " + e)
        }
        return result
    }

    /**
     * AES解密字符串，密钥为固定值
     *
     * @param content 加密过的字符串
     */
    @JvmStatic
    @Synchronized
    fun aesDecrypt(content: String): String? {
        var result: String? = null
        CommonScope.i("content", content)
        // An empty input returns null before any cipher work.
        if (content.isEmpty()) {
            return null
        }
        try {
            val key: SecretKey = SecretKeySpec(
                "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8),
                "AES"
            )
            val cipher: Cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            // Null for odd-length input; doFinal then throws on the null buffer, and the catch
            // leaves result null.
            val contentBytes: ByteArray? = hexString2Bytes(content)
            CommonScope.i("contentBytes", if (contentBytes != null) Arrays.toString(contentBytes) else null)
            val decryptBytes: ByteArray = cipher.doFinal(contentBytes)
            result = String(decryptBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            CommonScope.i("AES" + "解密失败", "content : " + content + " Exception : " + e)
        }
        return result
    }

    @JvmStatic
    fun hexString2Bytes(s: String?): ByteArray? {
        var p: ByteArray? = null
        // Null, empty or odd-length input returns null. For example, "ABC" has length 3 and gives
        // null.
        if (!s.isNullOrEmpty() && s.length % 2 == 0) {
            val hex = s.uppercase(Locale.getDefault())
            val len: Int = hex.length / 2
            p = ByteArray(len)
            val hexChars = hex.toCharArray()
            for (i in 0 until len) {
                val pos: Int = i * 2
                // The high nibble is shifted left by four and ORed with the low one. For example,
                // "1F" gives 1 shl 4 or 15 = 31.
                p[i] =
                    (charToByte(hexChars[pos]).toInt() shl 4 or charToByte(hexChars[pos + 1])
                        .toInt()).toByte()
            }
        }
        return p
    }

    @JvmStatic
    fun charToByte(c: Char): Byte {
        // Returns the character's index in the upper-case digit table, or -1 when the character is
        // not in it.
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    @JvmStatic
    fun bytesToHexString(b: ByteArray): String? {
        var ret = ""
        for (aB in b) {
            // Masking with 0xFF makes the byte unsigned. For example, -1 becomes 255, giving "ff",
            // which is uppercased to "FF"; a single digit such as "5" is padded to "05". An empty
            // array gives "".
            var hex: String = Integer.toHexString(aB.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            ret += hex.uppercase(Locale.getDefault())
        }
        return ret
    }

    @JvmStatic
    fun createRandom(): String {
        // The pool is letters plus the decimal digits of the current time, so digits can appear
        // only through the timestamp part, and a character listed twice is drawn more often.
        val data = "abcdefghijkmnpqrstuvwxyzABCDEFGHIJKLMDOPQRSTUVWXYZ" + System.currentTimeMillis()
        val len = data.length
        val random = SecureRandom()
        var flag = true
        var sb = ""
        while (flag) {
            sb = ""
            var count = 0
            for (i in 0..39) {
                val c: Int = random.nextInt(len)
                if (data[c] in '0'..'9') {
                    count++
                }
                sb += data[c]
            }
            // The 40-character draw is repeated until at least two of its characters are digits.
            if (count >= 2) {
                flag = false
            }
        }
        return sb
    }

    @JvmStatic
    @Throws(Exception::class)
    fun sha1(str: String): String? {
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA")
        val charset: Charset = Charset.forName("utf8")
        val source = str.toByteArray(charset)
        messageDigest.update(source)
        val hash: ByteArray = messageDigest.digest()
        // Each byte gives two lower-case hex digits, the high nibble first. For example, 0xAB
        // gives "ab".
        val hex = StringBuilder(hash.size shl 1)
        for (i: Int in hash.indices) {
            hex.append(Character.forDigit(hash[i].toInt() shr 4 and 0xf, 16))
            hex.append(Character.forDigit(hash[i].toInt() and 0xf, 16))
        }
        return hex.toString()
    }

    @JvmStatic
    @Throws(Exception::class)
    fun sha1(): String? {
        return sha1(
            createRandom()
        )
    }

    @JvmStatic
    fun md5(str: String?): String {
        // Null or empty input returns "" without hashing.
        if (str.isNullOrEmpty()) return ""
        try {
            val md = MessageDigest.getInstance("MD5")
            val s = md.digest(str.toByteArray(Charsets.UTF_8))
            var temp = ""
            for (b: Byte in s) {
                var tmp = b.toInt()
                // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转化为16进制
                if (tmp < 0) {
                    // Adding 256 maps a negative byte to 0..255. For example, -1 becomes 255,
                    // giving "ff".
                    tmp += 256
                }
                // toHexString的参数如果为负数，则是按照二进制进行转化的(高位为1)，这样，转化成的字符串一般都会超过2位，所以，需要判断一下，
                // 如果长度为1，则在前面补零
                if (Integer.toHexString(tmp).length == 1) {
                    temp += "0"
                }
                temp += Integer.toHexString(tmp)
            }
            return temp
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
    }
}

/** Extension forms of the CryptoUtil members. */
fun String.aesEncrypt(): String? = CryptoUtil.aesEncrypt(this)

/**
 * Delegates to CryptoUtil.aesDecrypt, so it returns null for an empty string or for input that
 * fails to decode or decrypt.
 */
fun String.aesDecrypt(): String? = CryptoUtil.aesDecrypt(this)
