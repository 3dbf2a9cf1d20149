/*
 * Holds uid, uname and the oauth token and secret strings, all read-only with no setters.
 */
package com.ixlavia.community.mvp.model.bean;

/**
 * The user answered by the old api.php login.
 */
public class SnsUserBean {
    private String uid;
    private String uname;
    private String oauth_token;
    private String oauth_token_secret;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }
}
