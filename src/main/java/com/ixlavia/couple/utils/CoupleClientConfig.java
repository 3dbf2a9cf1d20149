/*
 * Reads and writes boolean settings in one private SharedPreferences file, and derives the push
 * server's host and port from CoupleURLConstant. Per-group and per-message flags use keys built by
 * formatting an id into a template, so each id gets its own entry.
 */
package com.ixlavia.couple.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;

import java.net.URI;

/**
 * The client's settings (message notification switches, ignored and @-me groups) and the push
 * server's address.
 */
public class CoupleClientConfig {

    private static final String CONFIG = "COUPLE_CLIENT_CONFIG";
    public static final String KEY_MESSAGE_NOTIFY = "KEY_MESSAGE_NOTIFY";
    public static final String KEY_MESSAGE_SOUND = "KEY_MESSAGE_SOUND";
    /**
     * Example: group "12" gives the key "KEY_IGNORED_GROUP_12".
     */
    private static final String KEY_IGNORED_GROUP = "KEY_IGNORED_GROUP_%1$s";
    /**
     * Example: message id 7 gives the key "KEY_AT_ME_MESSAGE_7".
     */
    private static final String KEY_AT_ME_MESSAGE = "KEY_AT_ME_MESSAGE_%1$s";

    private CoupleClientConfig() {
    }

    private static SharedPreferences preferences() {
        return CoupleAppLifecycleImpl.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanConfig(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }

    public static void setBooleanConfig(String key, boolean value) {
        // apply writes to disk asynchronously, but later reads in the same process already see the
        // new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getMessageNotifyEnable() {
        // The notify and sound switches both default to on until they are set.
        return getBooleanConfig(KEY_MESSAGE_NOTIFY, true);
    }

    public static boolean getMessageSoundEnable() {
        return getBooleanConfig(KEY_MESSAGE_SOUND, true);
    }

    public static boolean isIgnoredGroupMessage(String groupId) {
        return getBooleanConfig(String.format(KEY_IGNORED_GROUP, groupId), false);
    }

    public static void setIgnoredGroupMessage(String groupId, boolean ignored) {
        setBooleanConfig(String.format(KEY_IGNORED_GROUP, groupId), ignored);
    }

    public static boolean isAtMeGroupMessage(long messageId) {
        return getBooleanConfig(String.format(KEY_AT_ME_MESSAGE, messageId), false);
    }

    public static void setAtMeGroupMessage(long messageId) {
        // Only ever sets the flag to true; nothing here clears it.
        setBooleanConfig(String.format(KEY_AT_ME_MESSAGE, messageId), true);
    }

    /**
     * The host of the IM server (CoupleURLConstant.SERVER_PATH).
     */
    public static String getServerHost() {
        // URI.create throws IllegalArgumentException on malformed text, and getHost returns null
        // when the path has no host part.
        return URI.create(CoupleURLConstant.SERVER_PATH).getHost();
    }

    public static int getServerCIMPort() {
        // Throws NumberFormatException unless the constant holds a plain integer.
        return Integer.parseInt(CoupleURLConstant.SERVER_CIMPORT);
    }
}
