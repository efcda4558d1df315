/*
 * Turns strings into Base64 AES ciphertext and back, building the same key from KEY on every call.
 * decrypt undoes encrypt only when both run with that key and the same provider defaults.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {

    private static final String ALGORITHM = "AES";
    private static final String KEY = "REPLACE_WITH_KEY";
    public static String encrypt(String value) throws Exception
    {
        Key key = generateKey();
        // The bare algorithm name leaves mode and padding to the provider's defaults.
        Cipher chiper = Cipher.getInstance(ALGORITHM);
        chiper.init(Cipher.ENCRYPT_MODE, key);
        byte [] encryptedByteValue = chiper.doFinal(value.getBytes("utf-8"));

        return Base64.encodeToString(encryptedByteValue, Base64.DEFAULT);
    }

    public static String decrypt(String value) throws Exception
    {
        Key key = generateKey();
        Cipher chiper = Cipher.getInstance(ALGORITHM);
        chiper.init(Cipher.DECRYPT_MODE, key);
        // Input must be Base64 text as encrypt produces it. Malformed input makes decode or
        // doFinal throw, and the exception propagates to the caller.
        byte decodedValue[] = Base64.decode(value, Base64.DEFAULT);
        byte[] decryptedValue = chiper.doFinal(decodedValue);
        String decryptedURL = new String(decryptedValue, "utf-8");

        return decryptedURL;
    }

    private static Key generateKey() throws Exception
    {
        // The bytes come from the platform default charset. AES accepts only 16, 24 or 32 byte
        // keys, and other lengths make init throw.
        byte[] keyValue = KEY.getBytes();
        Key key = new SecretKeySpec(keyValue, ALGORITHM);
        return key;
    }
}
