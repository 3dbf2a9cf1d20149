/*
 * Payload of getContactsList: a total reported by the server next to one page of contacts.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * 类描述: 后台用户 返回Data封装
 */
public class IMContactsDataBean {

    /**
     * Sent separately from the list, so it need not equal the size of the page held here.
     */
    private int total;

    private List<IMContactsBean> userPictureMessageList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<IMContactsBean> getUserPictureMessageList() {
        return userPictureMessageList;
    }

    public void setUserPictureMessageList(List<IMContactsBean> userPictureMessageList) {
        this.userPictureMessageList = userPictureMessageList;
    }
}
