/*
 * Payload of getHeadPortraitList: a server total plus one page of member entries. The list field
 * shares its name with IMContactsDataBean but holds IMGroupMemberInfoBean items.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

public class IMGroupMembeAllBean {
    private int total;

    private List<IMGroupMemberInfoBean> userPictureMessageList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<IMGroupMemberInfoBean> getUserPictureMessageList() {
        return userPictureMessageList;
    }

    public void setUserPictureMessageList(List<IMGroupMemberInfoBean> userPictureMessageList) {
        this.userPictureMessageList = userPictureMessageList;
    }
}
