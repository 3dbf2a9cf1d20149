/*
 * Holds instructor details in upper-case String fields plus a boolean owner flag, each with a
 * plain getter and setter.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InstructorContentBean {
    private String TEACHERHXID;
    private String NICKNAME;
    private String TEACHER_ID;
    private String GROUP_OWNER_ID;
    /**
     * The accessors are isGroupOwner and setGroupOwner, so JavaBeans naming sees the property
     * groupOwner while the field is named isGroupOwner; tools that bind by field name and tools
     * that bind by accessor see different keys. The flag defaults to false.
     */
    private boolean isGroupOwner;

    public String getTEACHERHXID() {
        return TEACHERHXID;
    }

    public void setTEACHERHXID(String TEACHERHXID) {
        this.TEACHERHXID = TEACHERHXID;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getTEACHER_ID() {
        return TEACHER_ID;
    }

    public void setTEACHER_ID(String TEACHER_ID) {
        this.TEACHER_ID = TEACHER_ID;
    }

    public boolean isGroupOwner() {
        return isGroupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        isGroupOwner = groupOwner;
    }

    public String getGROUP_OWNER_ID() {
        return GROUP_OWNER_ID;
    }

    public void setGROUP_OWNER_ID(String GROUP_OWNER_ID) {
        this.GROUP_OWNER_ID = GROUP_OWNER_ID;
    }
}
