/*
 * Keeps the logged-in user's state in two stores. The system AccountManager holds profile fields,
 * the password and the access token under an account whose type is the app package name. A private
 * SharedPreferences file named by MODEL_KEY holds session and UI values such as chat drafts, photo
 * paths, location JSON and flags. Every accessor gets its context from
 * CoupleAppLifecycleImpl.getInstance(), so that must be available before any call. Other profile
 * values, such as the auth code, company and coordinates, are forwarded to a routed
 * UserInfoService.
 */
package com.ixlavia.couple.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.couple.mvp.model.bean.CoupleLocation;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;

import java.io.File;
import java.util.UUID;

public class CoupleGlobal {

    private static final String MODEL_KEY = "CURRENT_USER";
    private static final String KEY_USER_ACCOUNT = "KEY_USER_ACCOUNT";
    private static final String KEY_USER_EMAIL = "KEY_USER_EMAIL";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_USER_TELEPHONE = "KEY_USER_TELEPHONE";
    private static final String KEY_USER_ORGCODE = "KEY_USER_ORGCODE";
    private static final String KEY_USER_VERSION = "KEY_USER_VERSION";
    /**
     * Format pattern with the account appended with no separator, so account u01 gives
     * KEY_FIRST_LOGINu01; saveAlreadyLogin and getAlreadyLogin build it the same way.
     */
    private static final String KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN%1$s";
    private static final String KEY_APP_TOP_ACTIVITY = "KEY_APP_TOP_ACTIVITY";
    private static final String KEY_PHOTO_GRAPH_FILE_PATH = "KEY_PHOTO_GRAPH_FILE_PATH";
    private static final String KEY_CROP_PHOTO_FILE_PATH = "KEY_CROP_PHOTO_FILE_PATH";
    /**
     * Filled with the message source id and then its source type, so each conversation has its own
     * draft; id 42 and type 1 give KEY_CHAT_DRAFT_42_1.
     */
    private static final String KEY_CHAT_DRAFT = "KEY_CHAT_DRAFT_%1$s_%2$s";
    private static final String KEY_APP_BACKGROUND = "KEY_APP_BACKGROUND";
    private static final String KEY_CHATTING_TEXT_VIEW_WIDTH = "KEY_CHATTING_TEXT_VIEW_WIDTH";
    private static final String KEY_USER_GENDER = "KEY_USER_GENDER";
    private static final String KEY_USER_MOTTO = "KEY_USER_MOTTO";
    private static final String KEY_AUTHCODE = "KEY_AUTHCODE";
    private static final String KEY_UCID = "KEY_UCID";
    private static final String KEY_CURRENT_LOCATION = "KEY_CURRENT_LOCATION";
    private static final String KEY_PHONE_CALL_STATE = "KEY_PHONE_CALL_STATE";

    /**
     * Looked up once through ARouter by the /app/User_Info path when the class is first loaded.
     * The cast assumes the route resolves to a UserInfoService, and the delegating getters below
     * use it without a null check.
     */
    private static UserInfoService userInfoService = (UserInfoService) ARouter.getInstance()
            .build("/app/User_Info").navigation();

    /**
     * Static helpers only; no instances are created.
     */
    private CoupleGlobal() {
    }

    /**
     * Builds a new CoupleUser on each call from the user data written by addAccount and
     * modifyAccount, with the password read through getPassword. Returns null when no account of
     * the app type exists.
     */
    public static CoupleUser getCurrentUser() {
        Account account = getLoginedAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
            CoupleUser user = new CoupleUser();
            user.account = accountManager.getUserData(account, KEY_USER_ACCOUNT);
            user.password = accountManager.getPassword(account);
            user.name = accountManager.getUserData(account, KEY_USER_NAME);
            user.gender = accountManager.getUserData(account, KEY_USER_GENDER);
            user.motto = accountManager.getUserData(account, KEY_USER_MOTTO);
            user.email = accountManager.getUserData(account, KEY_USER_EMAIL);
            user.telephone = accountManager.getUserData(account, KEY_USER_TELEPHONE);
            user.code = accountManager.getUserData(account, KEY_USER_ORGCODE);
            user.version = accountManager.getUserData(account, KEY_USER_VERSION);
            return user;
        } else {
            return null;
        }
    }

    /**
     * Creates the system account named by user.name, with the package name as its type, and stores
     * the profile fields as user data and the password separately. A null user is ignored.
     * addAccountExplicitly does not add an account that already exists, which is why
     * CoupleInit.login removes the old one first.
     */
    public static void addAccount(CoupleUser user) {
        if (user != null) {
            AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
            Account account = new Account(user.name, CoupleAppLifecycleImpl.getInstance().getPackageName());
            Bundle bundle = new Bundle();
            bundle.putString(KEY_USER_ACCOUNT, user.account);
            bundle.putString(KEY_USER_NAME, user.name);
            bundle.putString(KEY_USER_GENDER, user.gender);
            bundle.putString(KEY_USER_MOTTO, user.motto);
            bundle.putString(KEY_USER_EMAIL, user.email);
            bundle.putString(KEY_USER_TELEPHONE, user.telephone);
            bundle.putString(KEY_USER_ORGCODE, user.code);
            bundle.putString(KEY_USER_VERSION, user.version);
            accountManager.addAccountExplicitly(account, user.password, bundle);
        }
    }

    /**
     * Overwrites only name, gender, motto and password on the current account; the Account's own
     * name, fixed from user.name at creation, is unchanged. user is dereferenced, so it must be
     * non-null when an account exists; with no account nothing happens.
     */
    public static void modifyAccount(CoupleUser user) {
        AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
        Account account = getLoginedAccount();
        if (account != null) {
            accountManager.setUserData(account, KEY_USER_NAME, user.name);
            accountManager.setUserData(account, KEY_USER_GENDER, user.gender);
            accountManager.setUserData(account, KEY_USER_MOTTO, user.motto);
            accountManager.setPassword(account, user.password);
        }
    }

    /**
     * Always reports completion through the callback. From API 22 the account is removed
     * synchronously and the callback runs at once with a null future. On older releases removal is
     * asynchronous and the callback receives the real future on the main thread, because no
     * handler is passed. With no account the callback still runs with null, so callers can chain
     * work on it unconditionally.
     */
    public static void removeAccount(AccountManagerCallback callback) {
        AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
        Account account = getLoginedAccount();
        if (account != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
                callback.run(null);
            } else {
                accountManager.removeAccount(account, callback, null);
            }
        } else {
            callback.run(null);
        }
    }

    /**
     * Keeps the account but clears its stored password and the access token kept under
     * KEY_AUTHTOKEN.
     */
    public static void removePassword() {
        AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
        Account account = getLoginedAccount();
        if (account != null) {
            accountManager.clearPassword(account);
            accountManager.setUserData(account, AccountManager.KEY_AUTHTOKEN, null);
        }
    }

    /**
     * Matches on the package name, the same type addAccount uses; if several such accounts exist,
     * the first one returned is treated as logged in.
     */
    private static Account getLoginedAccount() {
        Account[] accounts = AccountManager.get(CoupleAppLifecycleImpl.getInstance())
                .getAccountsByType(CoupleAppLifecycleImpl.getInstance().getPackageName());
        if (accounts.length > 0) {
            return accounts[0];
        }
        return null;
    }

    /**
     * Returns the stored KEY_USER_ACCOUNT value, not the Account name, which holds user.name.
     */
    public static String getCurrentAccount() {
        Account account = getLoginedAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
            return accountManager.getUserData(account, KEY_USER_ACCOUNT);
        } else {
            return null;
        }
    }

    /**
     * Width in pixels measured by CoupleInit when it caches resources; 0 until that has run.
     */
    public static int getChatTextMaxWidth() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_CHATTING_TEXT_VIEW_WIDTH, 0);
    }

    /**
     * Package-private, so only code in this package can set the measured width.
     */
    static void setChatTextMaxWidth(int textMaxWidth) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(KEY_CHATTING_TEXT_VIEW_WIDTH, textMaxWidth).apply();
    }

    public static String getPhotoGraphFilePath() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_PHOTO_GRAPH_FILE_PATH, null);
    }

    /**
     * Wraps the stored photo path as a file URI string. A path must have been saved first, because
     * new File(null) throws NullPointerException.
     */
    public static String getPhotoGraphFileUriString() {
        return Uri.fromFile(new File(getPhotoGraphFilePath())).toString();
    }

    public static void setPhotoGraphFilePath(String filePath) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_PHOTO_GRAPH_FILE_PATH, filePath).apply();
    }

    public static String getCropPhotoFilePath() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_CROP_PHOTO_FILE_PATH, null);
    }

    public static void setCropPhotoFilePath(String filePath) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_CROP_PHOTO_FILE_PATH, filePath).apply();
    }

    /**
     * Keyed by source id and type through KEY_CHAT_DRAFT; putting a null message removes the key,
     * the same effect as removeChatDraft.
     */
    public static void saveChatDraft(CoupleMessageSource messageSource, String message) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(String.format(KEY_CHAT_DRAFT,
                messageSource.getId(), messageSource.getSourceType()), message).apply();
    }

    /**
     * Returns null when no draft was saved for that source.
     */
    public static String getLastChatDraft(CoupleMessageSource messageSource) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(String.format(KEY_CHAT_DRAFT,
                messageSource.getId(), messageSource.getSourceType()), null);
    }

    public static void removeChatDraft(CoupleMessageSource messageSource) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(String.format(KEY_CHAT_DRAFT,
                messageSource.getId(), messageSource.getSourceType())).apply();
    }

    /**
     * Stores the fully qualified name from Class.getName(); topActivityClass must be non-null.
     */
    public static void saveTopActivityClassName(Class topActivityClass) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_APP_TOP_ACTIVITY, topActivityClass.getName()).apply();
    }

    public static void saveAppInBackground(boolean isInBackground) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(KEY_APP_BACKGROUND, isInBackground).apply();
    }

    /**
     * Defaults to true, so until saveAppInBackground is first called the app counts as in the
     * background.
     */
    public static boolean getAppInBackground() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_APP_BACKGROUND, true);
    }

    /**
     * Marks that this account has logged in on this device; getAlreadyLogin returns false for any
     * account that was never marked.
     */
    public static void saveAlreadyLogin(String account) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(String.format(KEY_FIRST_LOGIN, account), true).apply();
    }

    public static boolean getAlreadyLogin(String account) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(String.format(KEY_FIRST_LOGIN, account), false);
    }

    /**
     * Reads the token stored as KEY_AUTHTOKEN user data, which is null after removePassword. With
     * no account it returns a new random 32-character hex string on every call: a 36-character
     * UUID with its four dashes stripped.
     */
    public static String getAccessToken() {
        Account account = getLoginedAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
            return accountManager.getUserData(account, AccountManager.KEY_AUTHTOKEN);
        }
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Has no effect unless an account exists, so it must follow addAccount, as it does in
     * CoupleInit.handleLoginSuccess.
     */
    public static void saveAccessToken(String accessToken) {
        Account account = getLoginedAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(CoupleAppLifecycleImpl.getInstance());
            accountManager.setUserData(account, AccountManager.KEY_AUTHTOKEN, accessToken);
        }
    }

    /**
     * This getter and the ones down to getLongitude read from the routed UserInfoService, not from
     * AccountManager or SharedPreferences.
     */
    public static  String getAuthCode() {
        return userInfoService.getAuthCode();
    }

    public static String getUcid() {
        return userInfoService.getUcid();
    }

    public static String getCompanyId() {
        return userInfoService.getCompanyId();
    }

    public static String getCompanyName() {
        return userInfoService.getCompanyName();
    }

    public static String getNetinStatus() {
        return userInfoService.getNetinStatus();
    }

    public static boolean needChangePassWord() {
        return userInfoService.needChangePassWord();
    }

    public static double getLatitude() {
        return userInfoService.getLatitude();
    }

    public static double getLongitude() {
        return userInfoService.getLongitude();
    }

    /**
     * Parses the JSON written by saveLocation with GsonUtils; returns null when nothing has been
     * saved.
     */
    public static CoupleLocation getLocation() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(KEY_CURRENT_LOCATION, null);
        if (jsonString != null) {
            return GsonUtils.fromJson(jsonString, CoupleLocation.class);
        }
        return null;
    }

    public static void saveLocation(CoupleLocation location) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_CURRENT_LOCATION, GsonUtils.toJson(location)).apply();
    }

    /**
     * Defaults to 0 until setPhoneCallState stores a value.
     */
    public static int getPhoneCallState() {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_PHONE_CALL_STATE, 0);
    }

    public static void setPhoneCallState(int state) {
        SharedPreferences sharedPreferences = CoupleAppLifecycleImpl.getInstance()
                .getSharedPreferences(MODEL_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(KEY_PHONE_CALL_STATE, state).apply();
    }

}
