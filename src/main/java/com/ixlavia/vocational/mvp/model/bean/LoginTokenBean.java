package com.ixlavia.vocational.mvp.model.bean;

/**
 * The token of a login or registration (newLogin, newRegister).
 */
public class LoginTokenBean {
    /**
     * 用户令牌，换取用户信息（newUserInfo）
     */
    private String auth_token;

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }
}
