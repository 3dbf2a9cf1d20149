package com.ixlavia.vocational.mvp.model.bean;

/**
 * The token of a login or registration (newLogin, newRegister).
 */
public class LoginTokenBean {
}
