package com.ixlavia.couple.mvp.model.bean;

public class CoupleMessageSettingBean {

    /**
     * label : 是否加入协同办公
     * hint : 可以在下边请修改成自己的群公告
     * key : work.serviceNumber
     * def :
     */

    public String label;
    public String hint;
    /**
     * Dotted setting key, for example "work.serviceNumber"; def may be empty.
     */
    public String key;
    public String def;
}
