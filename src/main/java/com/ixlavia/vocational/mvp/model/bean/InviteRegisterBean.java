/*
 * Carries three strings with plain getters and setters and no validation, so an empty name or a
 * malformed phone passes through unchanged, and any check must happen before the setters are
 * called.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of inviteRegister: who invites (authCode) and the contact invited.
 */
public class InviteRegisterBean {
    private String authCode;
    private String name;
    private String phone;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
