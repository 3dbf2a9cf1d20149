package com.ixlavia.im.app;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.ixlavia.im.mvp.model.db.DBManager;

/**
 * The IM module's hold on the IM SDK and on the signed-in user: the user name (the IM id, whose first
 * letter tells a teacher "T" from a student "S"/"V"), the nickname and the student id, kept in IMData.
 */
public class IMHelper {

    private static IMHelper instance;

    private Context appContext;

    private IMHelper() {
    }

    public static synchronized IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, new EMOptions());
    }

    private IMData data() {
        return new IMData(appContext != null ? appContext : Utils.getApp());
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Signs out of the IM SDK and closes the user's database.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                DBManager.getInstance(appContext != null ? appContext : Utils.getApp()).closeDB();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) callback.onProgress(progress, status);
            }
        });
    }

    public void setCurrentUserName(String username) {
        data().setCurrentUserName(username);
    }

    public String getCurrentUsernName() {
        return data().getCurrentUsernName();
    }

    public void setNickName(String nickName) {
        data().setCurrentNickName(nickName);
    }

    public void setStudentId(String studentId) {
        data().setStudentId(studentId);
    }

    public String getStudentId() {
        return data().getStudentId();
    }

    /** A teacher's IM id is "T" followed by the teacher id. */
    public String getTeacherId() {
        String username = getCurrentUsernName();
        return TextUtils.isEmpty(username) ? "" : username.substring(1);
    }

    public boolean isTeacher() {
        String username = getCurrentUsernName();
        return !TextUtils.isEmpty(username) && username.substring(0, 1).equalsIgnoreCase("T");
    }

    /** The user's side for the host's pages and lists: "1" a teacher, "0" a student. */
    public String getStatus() {
        return isTeacher() ? "1" : "0";
    }

    /**
     * The IM id with its first letter in upper case ("s123" gives "S123"), as the host keeps it.
     */
    public String updateUsername(String userName) {
        String username = userName;
        if (!TextUtils.isEmpty(username)) {
            username = username.substring(0, 1).toUpperCase() + username.substring(1);
        }
        return username;
    }
}
