package com.ixlavia.im.mvp.model.bean;

/**
 * A group member's avatar entry on the group info screen; letterId is the member's IM id.
 */
public class IMGroupMemberInfoBean {

    private String name;
    private String userPic;
    private String letterId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }
}
