package com.ixlavia.im.mvp.model.bean;

/**
 * A group member; letterId is the member's IM id, groupOwner 0 marks the administrator, 1 a group owner, others are members.
 */
public class ImMemberBean {

    private String name;
    private String userPic;
    private int groupOwner;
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

    public int getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(int groupOwner) {
        this.groupOwner = groupOwner;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }
}
