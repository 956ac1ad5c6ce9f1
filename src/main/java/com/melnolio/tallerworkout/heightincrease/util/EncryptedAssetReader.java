/*
 * Reads an asset file whole as UTF-8 text and returns its decryption from the shared
 * CryptoManager, or null if the asset cannot be opened or read.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class EncryptedAssetReader {
    public static String readEncryptedAsset(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String encryptedString = new String(buffer, StandardCharsets.UTF_8);
            // Decryption errors never reach this catch, because CryptoManager.decrypt returns an
            // empty string in their place.
            return CryptoManager.getInstance().decrypt(encryptedString);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
