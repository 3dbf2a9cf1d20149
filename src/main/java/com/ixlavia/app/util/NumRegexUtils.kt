package com.ixlavia.app.util

/**
 * 数字校验
 */
object NumRegexUtils {

    private val NUMBER = Regex("^-?[0-9]+(\\.[0-9]+)?$")

    /**
     * True for a whole or decimal number ("12", "-3", "4.5"); false for null, empty or any other text.
     */
    @JvmStatic
    fun isNumber(str: String?): Boolean = str != null && NUMBER.matches(str)
}
