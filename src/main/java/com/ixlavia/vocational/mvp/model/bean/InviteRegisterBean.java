package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of inviteRegister: the contact to invite (name and phone from the address book) and the
 * inviting user's phone.
 */
public class InviteRegisterBean {
    private String name;
    private String phone;
    private String invitePhone;

    public InviteRegisterBean(String name, String phone, String invitePhone) {
        this.name = name;
        this.phone = phone;
        this.invitePhone = invitePhone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvitePhone() {
        return invitePhone;
    }
}
