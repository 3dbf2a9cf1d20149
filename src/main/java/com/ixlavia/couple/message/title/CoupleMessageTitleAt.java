/*
 * Collects mentioned accounts into a set and encodes them as the prefix followed by comma-joined
 * accounts. Static helpers decode such titles back into account lists.
 */
package com.ixlavia.couple.message.title;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoupleMessageTitleAt {

    public static final String TYPE_AT = "AT://";

    /**
     * Being a set, repeated accounts collapse and join order is not insertion order.
     */
    private final Set<String> accountList = new HashSet<>();

    public void add(String account) {
        accountList.add(account);
    }

    public void remove(String account) {
        accountList.remove(account);
    }

    public String toAtTitle() {
        if (accountList.isEmpty()) {
            return null;
        }
        return TYPE_AT + TextUtils.join(",", accountList);
    }

    public void clear() {
        accountList.clear();
    }

    public static List<String> getAtAccountList(String title) {
        // The prefix is stripped wherever it first appears, then the rest is split on commas.
        return Arrays.asList(title.replaceFirst(TYPE_AT, "").split(","));
    }

    public static boolean isAtMessage(String message) {
        if (message == null) {
            return false;
        }
        return message.startsWith(TYPE_AT);
    }

}
