/*
 * Groups a VIDEO_USER_ID and a BLW_VID with two lists: videoList of AppStudyVideoMapInfoBean
 * wrappers and videoQaHtml of AppStudyVideoTopicInfoBean entries. The getters return the stored
 * list references, so changes made through a returned list show up in this bean. Both lists are
 * null, not empty, until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class AppStudyVideoParentInfoBean {

    /**
     * This VIDEO_USER_ID is a separate field from the one of the same name on
     * AppStudyVideoInfoBean. Nothing in these beans keeps the two values in step.
     */
    private String VIDEO_USER_ID;
    private List<AppStudyVideoMapInfoBean> videoList;
    private String BLW_VID;
    private List<AppStudyVideoTopicInfoBean> videoQaHtml;

    public String getVIDEO_USER_ID() {
        return VIDEO_USER_ID;
    }

    public void setVIDEO_USER_ID(String VIDEO_USER_ID) {
        this.VIDEO_USER_ID = VIDEO_USER_ID;
    }

    public List<AppStudyVideoMapInfoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<AppStudyVideoMapInfoBean> videoList) {
        this.videoList = videoList;
    }

    public String getBLW_VID() {
        return BLW_VID;
    }

    public void setBLW_VID(String BLW_VID) {
        this.BLW_VID = BLW_VID;
    }

    public List<AppStudyVideoTopicInfoBean> getVideoQaHtml() {
        return videoQaHtml;
    }

    public void setVideoQaHtml(List<AppStudyVideoTopicInfoBean> videoQaHtml) {
        this.videoQaHtml = videoQaHtml;
    }
}
