/*
 * Checks strings against precompiled whole-string patterns: an optional minus and digits, and for
 * numbers one optional dot followed by digits. So "+5", ".5", "1." and "1e3" all fail.
 */
package com.ixlavia.commonsdk.util;

import java.util.regex.Pattern;

/**
 * 数字格式判断
 */
public class NumRegexUtils {
    private static final Pattern NUMERIC = Pattern.compile("-?[0-9]+");
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * 是否为整数，如 "12"、"-3"；null 或空串为 false
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 是否为整数或小数，如 "12.5"、"-3"；null 或空串为 false
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }
}
