package com.ixlavia.vocational.utils;

import java.util.Random;

/**
 * String helpers. getRandomString() stands in for the device id when the phone gives none: 32
 * letters and digits, new on each call.
 */
public class StringTool {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
