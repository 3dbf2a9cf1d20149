package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The replies of a discussion (ajaxForumMain.do), as the all-replies and my-replies tabs read them.
 */
public class StudyDiscussionReplyBean {

    private List<StudyCommentBean> dataList;

    public List<StudyCommentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyCommentBean> dataList) {
        this.dataList = dataList;
    }
}
