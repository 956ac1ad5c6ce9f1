package com.melnolio.tallerworkout.heightincrease.util;

import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;

/**
 * Holds one key/IV pair and hands decryption to AesCipher; any failure comes back as an empty
 * string.
 */
public class CryptoManager {
    // Manager instance
    private static CryptoManager instance;
    // Keys
    private String placeholder = null;
    private String key = null;
    private String iv = null;
    // AES cipher
    private AesCipher cipher;

    /**
     * Constructor for CryptoManager
     *
     * @param key key to use
     * @param iv iv to use
     */
    public CryptoManager(String key, String iv) {
        // If cipher creation fails, the exception is swallowed and key and iv stay null, so every
        // later decrypt returns "".
        try {
            cipher = new AesCipher();
            setKey(key);
            setIv(iv);
        } catch (Exception ex) {

        }
    }

    /**
     * Function to get instance of class
     *
     * @return Manager static instance
     */
    public static CryptoManager getInstance() {
        if (instance == null) {
            instance = new CryptoManager(StaticLibrary.getKey(), StaticLibrary.getVector());
        }
        return instance;
    }

    /**
     * Function to set iv
     *
     * @param iv iv to set
     */
    private void setIv(String iv) {
        this.iv = iv;
    }

    /**
     * Function to set key
     *
     * @param key key to set
     */
    private void setKey(String key) {
        this.key = key;
    }

    /**
     * Function to decrypt the given string
     *
     * @param message string to decrypt
     * @return decrypted string
     */
    public String decrypt(String message) {
        String content = "";
        try {
            // Any decryption error is swallowed, so "" means either empty plaintext or a failure.
            content = cipher.decrypt(message, key, iv);
        } catch (Exception ex) {

        }
        return content;
    }
}
