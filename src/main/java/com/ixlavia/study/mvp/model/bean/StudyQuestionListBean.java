/*
 * Wraps one StudyQuestionMapBean under map; not Parcelable itself.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionListBean {

    private StudyQuestionMapBean map;


    public StudyQuestionMapBean getMap() {
        return map;
    }

    public void setMap(StudyQuestionMapBean map) {
        this.map = map;
    }

}
