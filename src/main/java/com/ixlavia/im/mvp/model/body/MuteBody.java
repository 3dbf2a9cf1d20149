package com.ixlavia.im.mvp.model.body;

/**
 * Request body of addMute and delMute: the group, and for one member its IM id (member first).
 */
public class MuteBody {

    private String groupId;
    private String userId;

    public MuteBody(String groupId) {
        this.groupId = groupId;
    }

    public MuteBody(String userId, String groupId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
