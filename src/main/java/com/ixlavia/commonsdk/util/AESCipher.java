/*
 * Encrypts a UTF-8 string with AES in ECB mode with PKCS5 padding and returns Base64 without line
 * breaks. Any exception, including one from a null argument, yields null.
 */
package com.ixlavia.commonsdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密（AES/ECB/PKCS5Padding），密钥为UTF-8字节（16、24或32字节），结果为Base64文本
 */
public class AESCipher {

    /**
     * 加密失败（如密钥长度不对）时返回null
     */
    public static String encryptData(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds up to whole 16-byte blocks: 5 bytes of text become 16 bytes, which is
            // 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
