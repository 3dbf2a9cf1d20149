/*
 * Read-only group entry holding a class id, logo, name and intro; nothing in the class sets its
 * fields.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsCGMemberGBean {
    private String class_id;
    private String logo;
    private String name;
    private String intro;

    public String getClass_id() {
        return class_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }
}
