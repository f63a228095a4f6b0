/*
 * Decrypts DES-encrypted strings with a built-in key. getDefaultKey turns the EMPTY constant into
 * UTF-8 bytes, swaps each adjacent byte pair and rebuilds a string, which desDecrypt passes to
 * DesCipher.decrypt. desDecrypt never throws; it returns EMPTY for blank input and for any
 * failure.
 */
package app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

@SuppressWarnings("WeakerAccess")
public class CryptoUtils {

    public static final String EMPTY = "";

    public static String getDefaultKey() {
        byte[] src = toBytes(EMPTY);
        // swap to array
        byte[] temp = swapBytePairs(src);
        return temp != null ? new String(temp, Charset.forName("UTF-8")) : "";
    }

    public static byte[] toBytes(String plain) {
        if (plain == null) {
            return new byte[0];
        }
        try {
            return plain.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    public static byte[] swapBytePairs(byte[] src) {
        // An odd-length array keeps its last byte in place, so [a,b,c,d,e] becomes [b,a,d,c,e].
        // The input array itself is changed and then returned.
        int len = (src.length % 2 == 0) ? src.length : src.length - 1;
        for (int i = 0; i < len; i += 2) {

            byte tmp = src[i];

            src[i] = src[i + 1];
            src[i + 1] = tmp;
        }
        return src;
    }

    /**
     * 解密
     *
     * @return 明文
     */
    public static String desDecrypt(String encodeString) {

        // Failures are only logged through Logger.logError, so callers cannot tell a decryption
        // failure from blank input.
        if (!TextUtils.isEmpty(encodeString)) {
            try {
                return DesCipher.decrypt(encodeString, getDefaultKey());
            } catch (Exception ex) {
                Logger.logError("desDecrypt-" + ex.getMessage());
            }
        }

        return EMPTY;
    }

}
