/*
 * Holds a list of question replies under the field RLIST, with no parceling or logic of its own.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyQuestionReplyDataBean {

    private List<StudyQuestionReplyBean> RLIST;

    public List<StudyQuestionReplyBean> getRLIST() {
        return RLIST;
    }

    public void setRLIST(List<StudyQuestionReplyBean> RLIST) {
        this.RLIST = RLIST;
    }
}
