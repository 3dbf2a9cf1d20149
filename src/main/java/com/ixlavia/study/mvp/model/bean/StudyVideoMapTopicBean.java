/*
 * Wraps a single StudyVideoTopicBean under the field map, with no other state or logic.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyVideoMapTopicBean {
    private StudyVideoTopicBean map;

    public StudyVideoTopicBean getMap() {
        return map;
    }

    public void setMap(StudyVideoTopicBean map) {
        this.map = map;
    }
}
