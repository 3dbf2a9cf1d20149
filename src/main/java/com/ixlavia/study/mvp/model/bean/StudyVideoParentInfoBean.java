/*
 * Carries a user id string with two lists, one of video entries and one of per-question info
 * records. It is a plain container whose fields stay null until set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyVideoParentInfoBean {
    private String VIDEO_USER_ID;

    private List<StudyVideoMapInfoBean> videoList;
    /**
     * Despite its name, this list holds StudyVideoTopicInfoBean objects, each with type, id, time
     * and right-flag strings, not markup.
     */
    private List<StudyVideoTopicInfoBean> videoQaHtml;

    public List<StudyVideoTopicInfoBean> getVideoQaHtml() {
        return videoQaHtml;
    }

    public void setVideoQaHtml(List<StudyVideoTopicInfoBean> videoQaHtml) {
        this.videoQaHtml = videoQaHtml;
    }

    public String getVIDEO_USER_ID() {
        return VIDEO_USER_ID;
    }

    public void setVIDEO_USER_ID(String VIDEO_USER_ID) {
        this.VIDEO_USER_ID = VIDEO_USER_ID;
    }

    public List<StudyVideoMapInfoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<StudyVideoMapInfoBean> videoList) {
        this.videoList = videoList;
    }
}
