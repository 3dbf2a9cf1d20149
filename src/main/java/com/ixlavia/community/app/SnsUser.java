/*
 * Single process-wide holder of the logged-in community user and the student id, backed by the
 * disk cache under the keys SnsUserBean and SnsStudentId. init reloads both from the cache at app
 * start. saveSnsUserBean and saveStudentId write to the cache and to memory together, while the
 * plain setters only change memory. A user counts as logged in while a user bean is held, and the
 * token and phone getters return an empty string when none is held.
 */
package com.ixlavia.community.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.community.mvp.model.bean.SnsNewUserBean;
import com.google.gson.Gson;

/**
 * Description :微社区用户对象
 */

public class SnsUser {
    private SnsNewUserBean mSnsNewUserBean;
    private String studentId;


    private static final SnsUser ourInstance = new SnsUser();

    public static SnsUser getInstance() {
        return ourInstance;
    }

    private SnsUser() {

    }


    public SnsNewUserBean getSnsNewUserBean() {
        return mSnsNewUserBean;
    }

    public void setSnsNewUserBean(SnsNewUserBean mSnsUserBean) {
        this.mSnsNewUserBean = mSnsUserBean;
    }

    public void init() {
        // Both values are looked up before the checks, and a missing or empty entry leaves the
        // matching field as it was.
        String jsonData = CacheDiskUtils.getInstance().getString("SnsUserBean");
        String studentIdStr = CacheDiskUtils.getInstance().getString("SnsStudentId");

        if (!TextUtils.isEmpty(jsonData)) {
            setSnsNewUserBean(new Gson().fromJson(jsonData, SnsNewUserBean.class));
        }

        if (!TextUtils.isEmpty(studentIdStr)){
            setStudentId(studentIdStr);
        }

    }

    public void saveSnsUserBean(SnsNewUserBean userBean) {
        // A null bean is ignored, so this cannot log the user out; logout does that.
        if (userBean != null) {
            CacheDiskUtils.getInstance().put("SnsUserBean", new Gson().toJson(userBean));
            setSnsNewUserBean(userBean);
        }


    }

    public void logout() {
        setSnsNewUserBean(null);
        // Clears the entire default disk cache, not just the two keys this class uses, so every
        // other entry stored through the same CacheDiskUtils instance is removed too.
        CacheDiskUtils.getInstance().clear();
    }

    public boolean isLogin() {
        return mSnsNewUserBean != null;
    }


    /**
     * For example, before any user is saved this returns "" rather than null, so callers can
     * append it to a request without a null check.
     */
    public String getOauthToken() {
        if (isLogin()) {
            return mSnsNewUserBean.getOauth_token();
        } else {
            return "";
        }
    }

    public String getOauthTokenSecret() {
        if (isLogin()) {
            return mSnsNewUserBean.getOauth_token_secret();
        } else {
            return "";
        }
    }


    public String getAccessUserToken() {
        if (isLogin()) {
            return mSnsNewUserBean.getAccessUserToken();
        } else {
            return "";
        }
    }

    public String getPhone() {
        if (isLogin()) {
            return mSnsNewUserBean.getPhone();
        } else {
            return "";
        }
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * 保存学生学号信息
     * @param studentId 学号
     */
    public void saveStudentId(String studentId){
        // Null or empty ids are ignored, which leaves both the cache and the in-memory id
        // unchanged.
        if (!TextUtils.isEmpty(studentId)){
            CacheDiskUtils.getInstance().put("SnsStudentId", studentId);
            setStudentId(studentId);
        }
    }
}
