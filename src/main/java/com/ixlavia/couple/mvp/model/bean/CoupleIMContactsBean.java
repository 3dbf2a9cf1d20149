/*
 * Contact record with name and avatar, plus ucid and account as strings.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleIMContactsBean {
    public String name;
    public String avatar;
    public String ucid;
    public String account;
}
