/*
 * Holds one page of group members together with a total count returned with it.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * One page of group members.
 */
public class ImGroupMembersBean {

    /**
     * Null until set; each entry is an ImMemberBean.
     */
    private List<ImMemberBean> userPictureMessageList;
    /**
     * A plain int that defaults to 0 when never set.
     */
    private int total;

    public List<ImMemberBean> getUserPictureMessageList() {
        return userPictureMessageList;
    }

    public void setUserPictureMessageList(List<ImMemberBean> userPictureMessageList) {
        this.userPictureMessageList = userPictureMessageList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
