package com.ixlavia.couple.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin helpers for sorting and indexing contacts.
 */
public class CoupleCharacterParser {

    private CoupleCharacterParser() {
    }

    /**
     * The upper-case first letter of the name's pinyin ("#" when it has none).
     */
    public static String getFirstPinYinChar(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first;
        letter = Character.toUpperCase(letter);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }
}
