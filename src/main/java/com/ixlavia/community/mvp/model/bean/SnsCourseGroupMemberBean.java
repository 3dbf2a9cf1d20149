/*
 * Pairs two separate lists, one of SnsCGMemberGBean and one of SnsCGMemberUBean. The getters
 * return the very list objects that were set, so a change made through either side is seen by
 * both.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsCourseGroupMemberBean {
    private List<SnsCGMemberGBean> groupList;
    private List<SnsCGMemberUBean> list;

    public List<SnsCGMemberGBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<SnsCGMemberGBean> groupList) {
        this.groupList = groupList;
    }

    public List<SnsCGMemberUBean> getList() {
        return list;
    }

    public void setList(List<SnsCGMemberUBean> list) {
        this.list = list;
    }
}
