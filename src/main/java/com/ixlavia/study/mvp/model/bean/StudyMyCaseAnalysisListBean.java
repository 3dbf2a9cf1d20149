/*
 * Carries one list of StudyMyCaseAnalysisBean replies. The getter returns the stored list itself,
 * which stays null until it is set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyMyCaseAnalysisListBean {
    private List<StudyMyCaseAnalysisBean> myReplylist;

    public List<StudyMyCaseAnalysisBean> getMyReplylist() {
        return myReplylist;
    }

    public void setMyReplylist(List<StudyMyCaseAnalysisBean> myReplylist) {
        this.myReplylist = myReplylist;
    }
}
