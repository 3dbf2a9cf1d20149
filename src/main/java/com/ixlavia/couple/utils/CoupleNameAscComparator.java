/*
 * Sorts friends by the first pinyin letter, ignoring case, with "☆" entries first and "#" entries
 * last.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.database.model.CoupleFriend;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * 好友名称正序比较器
 *
 */
public class CoupleNameAscComparator implements Comparator<CoupleFriend>, Serializable {

    private static final String UNKNOWN_CHAR = "#";

    @Override
    public int compare(CoupleFriend f1, CoupleFriend f2) {

        //#是排在26个字母之后的
        if (Objects.equals(UNKNOWN_CHAR, f2.firstPinyin)) {
            // The "#" check comes before the "☆" check, so two "#" entries compare equal and "#"
            // follows everything else, including "☆".
            return Objects.equals(UNKNOWN_CHAR, f1.firstPinyin) ? 0 : -1;
        }

        if (Objects.equals(UNKNOWN_CHAR, f1.firstPinyin)) {
            return 1;
        }

        //☆是排在所有字母之前的
        if (Objects.equals("☆", f2.firstPinyin)) {
            return Objects.equals("☆", f1.firstPinyin) ? 0 : 1;
        }

        if (Objects.equals("☆", f1.firstPinyin)) {
            return -1;
        }

        // Any other pair compares ignoring case, so "a" and "A" are equal and "b" comes before
        // "Z".
        return f1.firstPinyin.compareToIgnoreCase(f2.firstPinyin);
    }
}
