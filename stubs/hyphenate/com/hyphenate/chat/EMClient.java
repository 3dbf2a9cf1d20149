/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** The SDK's codes for a refused user name or password. */
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;

    private static final EMClient instance = new EMClient();

    private Context context;
    private volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager(chatManager);
    private final EMPushManager pushManager = new EMPushManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    /**
     * Signs in locally: any non-empty user name and password pass. As with the SDK, the result
     * comes on a background thread.
     */
    public void login(String username, String password, EMCallBack callBack) {
        new Thread(() -> {
            if (TextUtils.isEmpty(username)) {
                callBack.onError(INVALID_USER_NAME, "invalid user name");
            } else if (TextUtils.isEmpty(password)) {
                callBack.onError(INVALID_PASSWORD, "invalid password");
            } else {
                currentUser = username.toLowerCase();
                callBack.onSuccess();
            }
        }).start();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        if (callBack != null) callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }
}
