/*
 * Holds one teacher entry from findTeacher, including whether that teacher owns the group and the
 * owner's id.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * {@link com.ixlavia.im.mvp.model.api.service.IMService#findTeacher}
 */
public class IMFindTeacherBean {

    /**
     * TEACHER_ID and TEACHERHXID are separate ids; keep them apart when matching teachers.
     */
    private String TEACHER_ID;
    private String NICKNAME;
    private boolean isGroupOwner;//是否是群主
    private String GROUP_OWNER_ID;
    private String TEACHERHXID;

    public String getTEACHER_ID() {
        return TEACHER_ID;
    }

    public void setTEACHER_ID(String TEACHER_ID) {
        this.TEACHER_ID = TEACHER_ID;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    /**
     * Named isIsGroupOwner because the field itself begins with "is". Bean tools reading this
     * getter and setIsGroupOwner therefore see a property called isGroupOwner.
     */
    public boolean isIsGroupOwner() {
        return isGroupOwner;
    }

    public void setIsGroupOwner(boolean isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public String getGROUP_OWNER_ID() {
        return GROUP_OWNER_ID;
    }

    public void setGROUP_OWNER_ID(String GROUP_OWNER_ID) {
        this.GROUP_OWNER_ID = GROUP_OWNER_ID;
    }

    public String getTEACHERHXID() {
        return TEACHERHXID;
    }

    public void setTEACHERHXID(String TEACHERHXID) {
        this.TEACHERHXID = TEACHERHXID;
    }
}
