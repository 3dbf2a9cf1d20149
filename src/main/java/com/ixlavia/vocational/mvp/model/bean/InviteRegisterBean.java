package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of inviteRegister.
 */
public class InviteRegisterBean {
}
