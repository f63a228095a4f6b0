/*
 * Decrypts Base64 text with DES. createDesKey turns a Base64 key string into a DES secret key, and
 * decrypt uses that key to run the Cipher over the decoded ciphertext, then returns the text
 * trimmed. Every JCA failure is thrown to the caller.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Low level DES decrypt utils
 */
@SuppressWarnings({ "deprecation", "WeakerAccess" })
public abstract class DesCipher {

    /**
     * 解密
     *
     * @param encodeString 加密以后的字符串
     * @param key 密钥
     * @return 明文
     * @throws BadPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     */
    public static String decrypt(String encodeString, String key)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // DES:数据加密标准类
        Cipher cipher = Cipher.getInstance("DES");
        // The plain "DES" transformation leaves mode and padding to the provider's defaults, so
        // the encrypting side must use the same ones.
        cipher.init(Cipher.DECRYPT_MODE, createDesKey(key));
        // The decrypted bytes are read with the platform default charset and then trimmed, so any
        // leading or trailing whitespace in the plaintext is lost.
        byte[] decrypt = cipher.doFinal(Base64.decode(encodeString, Base64.DEFAULT));
        // 返回字符串,注意去空格
        return new String(decrypt, Charset.defaultCharset()).trim();
    }

    public static Key createDesKey(String key)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 decoded key bytes and throws InvalidKeyException if fewer
        // than 8 are present.
        DESKeySpec desKeySpec = new DESKeySpec(Base64.decode(key, Base64.DEFAULT));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        // 生成key
        return secretKeyFactory.generateSecret(desKeySpec);
    }


}
