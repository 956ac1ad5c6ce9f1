package com.melnolio.tallerworkout.heightincrease.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding; one Cipher object is reused by every call, so calls on one
 * instance must not overlap.
 */
public class AesCipher {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // Get a cipher object.
    /**
     * Key and IV buffers persist between calls and are zeroed before each copy, so a shorter key
     * or IV is padded with zeros and never with an earlier call's bytes.
     */
    byte[] key = new byte[32];
    byte[] iv = new byte[16];

    /**
     * Constructor for AESCipher
     *
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        super();
    }

    /**
     * Function to encrypt/decrypt the given string
     *
     * @param input data to process
     * @param key key to use
     * @param cipherMode CipherMode.ENCRYPT or CipherMode.DECRYPT
     * @param iv iv to use
     * @return String processed
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    private String process(String input, String key, CipherMode cipherMode, String iv) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The UTF-8 bytes of key and IV are copied in, capped at 32 and 16 bytes; longer input is
        // cut off, shorter input fills only the front.
        int keyLen = key.getBytes("UTF-8").length;
        int keySize = (key.getBytes("UTF-8").length > this.key.length ? this.key.length : keyLen);
        int ivLen = iv.getBytes("UTF-8").length;
        int ivSize = (iv.getBytes("UTF-8").length > this.iv.length ? this.iv.length : ivLen);
        Arrays.fill(this.key, (byte) 0);
        Arrays.fill(this.iv, (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, keySize);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, ivSize);
        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        String finalString = "";
        // Exactly one branch runs per mode; encryption output is Base64 without line breaks, and
        // decryption expects the same form.
        if (cipherMode.equals(CipherMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            finalString = Base64.encodeToString(cipher.doFinal(input.getBytes("UTF-8")), Base64.NO_WRAP);
        }
        if (cipherMode.equals(CipherMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The input is Base64 text; malformed Base64 throws before decryption starts.
            byte[] b = Base64.decode(input.getBytes(), Base64.NO_WRAP);
            byte[] decryptedVal = cipher.doFinal(b);
            // Decrypted bytes are turned into text with the platform default charset, not
            // explicitly UTF-8.
            finalString = new String(decryptedVal);
        }
        return finalString;
    }

    /**
     * Function to decrypt the given string
     *
     * @param content content to decrypt
     * @param key key to use
     * @param iv iv to use
     * @return decrypted string
     * @throws InvalidKeyException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public String decrypt(String content, String key, String iv) throws InvalidKeyException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Throws on a wrong key, IV or padding; callers decide how to handle it.
        return this.process(content, key, CipherMode.DECRYPT, iv);
    }

    // Cipher Mode Constant Values
    private enum CipherMode {
        ENCRYPT, DECRYPT;
    }
}
