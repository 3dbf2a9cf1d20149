/*
 * Wraps a single StudyVideoInfoBean under the field map, with no other state or logic.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyVideoMapInfoBean {
    private StudyVideoInfoBean map;

    public StudyVideoInfoBean getMap() {
        return map;
    }

    public void setMap(StudyVideoInfoBean map) {
        this.map = map;
    }
}
