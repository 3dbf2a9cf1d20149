/*
 * Holds an auth flag and an imgStr string, starting as false and null; setters store values
 * unchanged, with no checks.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class WebFaceAuthBean {

    private boolean auth;
    private String imgStr;

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }
}
