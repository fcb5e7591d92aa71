package com.telvavex.telvavex_android_framework.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.avos.avoscloud.signature.Base64Decoder;
import com.avos.avoscloud.signature.Base64Encoder;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding. The AES key is derived from the
 * passphrase's digest, so encrypt and decrypt derive identical keys from the same passphrase.
 */
public class AexUtils {

    private static final String HEX = "0123456789ABCDEF";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private static final String AES = "AES";

    /**
     * Returns Base64 ciphertext. Null or empty cleartext is returned unchanged, and any failure
     * returns null. Bytes come from the platform default charset.
     */
    public static String encrypt(String key, String cleartext) {
        LogUtils.e("test", "set cookies");
        String result = cleartext;
        if (!TextUtils.isEmpty(cleartext)) {
            try {
                result = Base64Encoder.encode(encrypt(key, cleartext.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    private static byte[] encrypt(String key, byte[] clear) throws Exception {
        byte[] raw = getRawKey(key.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
        // The IV is a new byte array of one block (16 bytes for AES). Decrypt builds the same IV,
        // so the two must change together.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }


    /**
     * Mirrors encrypt: null or empty input is returned as is. Bad Base64, a different passphrase
     * or a padding error yields null.
     */
    public static String decrypt(String key, String encrypted) {
        String result = encrypted;
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                result = new String(decrypt(key, Base64Decoder.decodeToBytes(encrypted)));
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    private static byte[] decrypt(String key, byte[] encrypted) throws Exception {
        byte[] raw = getRawKey(key.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }


    /**
     * Produces 20 random bytes as 40 lowercase hex characters, or null if SHA1PRNG is unavailable.
     */
    public static String generateKey() {
        String gKey = null;
        try {
            SecureRandom sr = SecureRandom.getInstance(SHA1PRNG);
            byte[] seed = new byte[20];
            sr.nextBytes(seed);
            gKey = toHex(seed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gKey;
    }

    /**
     * Decryption only works if the same seed gives the same 128-bit key on every call.
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {
        // The first 128 bits of the seed's SHA-256: the "Crypto" provider's seeded SHA1PRNG is
        // gone from Android, and its other SHA1PRNGs ignore the seed.
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255; for example, byte -1 becomes
            // "ff". Single digits get a leading zero, so 10 becomes "0a".
            String hs = Integer.toHexString(buf[i] & 0xFF);
            if (hs.length() == 1)
                result.append('0');
            result.append(hs);
        }
        return result.toString();
    }

    /**
     * Registers only SecureRandom.SHA1PRNG, under the class of Android's former "Crypto" provider,
     * which no platform holds now; getRawKey does not use it.
     */
    public static final class CryptoProvider extends Provider {
        public CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
