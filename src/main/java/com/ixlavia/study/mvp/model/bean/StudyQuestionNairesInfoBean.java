/*
 * Wraps one StudyQuestionNairesInfoRealBean under map, and is reached through voteInfo in
 * StudyQuestionNairesBean.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionNairesInfoBean {

    private StudyQuestionNairesInfoRealBean map;


    public StudyQuestionNairesInfoRealBean getMap() {
        return map;
    }

    public void setMap(StudyQuestionNairesInfoRealBean map) {
        this.map = map;
    }

}
