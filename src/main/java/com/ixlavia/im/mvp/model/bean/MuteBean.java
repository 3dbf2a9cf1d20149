package com.ixlavia.im.mvp.model.bean;

/**
 * The mute state of a member or a group, and whether the current user owns the group.
 */
public class MuteBean {

    private boolean isMute;
    private boolean isGroupOwner;
    private String TEACHERHXID;

    public boolean isIsMute() {
        return isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isIsGroupOwner() {
        return isGroupOwner;
    }

    public void setIsGroupOwner(boolean isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public String getTEACHERHXID() {
        return TEACHERHXID;
    }

    public void setTEACHERHXID(String TEACHERHXID) {
        this.TEACHERHXID = TEACHERHXID;
    }
}
