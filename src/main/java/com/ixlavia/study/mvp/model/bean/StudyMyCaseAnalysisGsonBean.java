/*
 * Wraps a single StudyMyCaseAnalysisListBean in the field map, which stays null until setMap is
 * called.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyMyCaseAnalysisGsonBean {
    private StudyMyCaseAnalysisListBean map;

    public StudyMyCaseAnalysisListBean getMap() {
        return map;
    }

    public void setMap(StudyMyCaseAnalysisListBean map) {
        this.map = map;
    }
}
