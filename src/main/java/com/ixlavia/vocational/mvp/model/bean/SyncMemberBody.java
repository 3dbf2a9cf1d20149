/*
 * Holds three strings, ucid, appId and accessToken, with direct getters and setters. The token is
 * stored as given with no expiry check, so a caller must set one that is still valid before using
 * the body.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Syncs the signed-in member to another platform with its open-API token.
 */
public class SyncMemberBody {
    private String ucid;
    private String appId;
    private String accessToken;

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
