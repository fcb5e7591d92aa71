package com.telvavex.telvavex_android_framework.utils;

import android.os.Build;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.avos.avoscloud.signature.Base64Decoder;
import com.avos.avoscloud.signature.Base64Encoder;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding. The AES key is derived from the
 * passphrase by seeding SHA1PRNG, so encrypt and decrypt must derive identical keys from the same
 * passphrase.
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
     * Decryption only works if the same seed gives the same 128-bit key on every call. setSeed
     * therefore runs before kgen.init draws any bytes.
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {

        KeyGenerator kgen = KeyGenerator.getInstance(AES);
        SecureRandom sr;
        // From API 17 the SHA1PRNG is requested from CryptoProvider, which maps it to the class
        // named below.
        if (Build.VERSION.SDK_INT >= 17)
            sr = SecureRandom.getInstance(SHA1PRNG, new CryptoProvider());
        else
            sr = SecureRandom.getInstance(SHA1PRNG);
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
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
     * Registers only SecureRandom.SHA1PRNG. If the named class cannot be loaded, getRawKey throws
     * and encrypt/decrypt return null.
     */
    public static final class CryptoProvider extends Provider {
        public CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
