/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders the 16 digest bytes as 32 hex
 * characters.
 */
package com.ixlavia.commonsdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，32位十六进制
 */
public class Md5Tool {

    /**
     * 小写，如 Md5("000000") = "670b14728ad9902aecba32e22fa4f6bd"
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x keeps
                // leading zeros, so byte 0x0a prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 大写
     */
    public static String Md5Upper(String str) {
        return Md5(str).toUpperCase();
    }
}
