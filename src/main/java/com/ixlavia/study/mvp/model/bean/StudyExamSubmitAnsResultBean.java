/*
 * Holds the four string fields of an answer-submission result, with plain accessors and no
 * validation. Unlike the exam beans beside it, it is not Parcelable, so it cannot be passed as a
 * Parcelable extra; any field not set stays null.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyExamSubmitAnsResultBean {
    private String IS_SUCCEED;//	提交成功	string
    private String TUCOUNT;//	提交总人数	string
    private String DYNA;//	平均得分	string
    private String ERROR_REASON;//	失败原因	string

    public String getIS_SUCCEED() {
        return IS_SUCCEED;
    }

    public void setIS_SUCCEED(String IS_SUCCEED) {
        this.IS_SUCCEED = IS_SUCCEED;
    }

    public String getTUCOUNT() {
        return TUCOUNT;
    }

    public void setTUCOUNT(String TUCOUNT) {
        this.TUCOUNT = TUCOUNT;
    }

    public String getDYNA() {
        return DYNA;
    }

    public void setDYNA(String DYNA) {
        this.DYNA = DYNA;
    }

    public String getERROR_REASON() {
        return ERROR_REASON;
    }

    public void setERROR_REASON(String ERROR_REASON) {
        this.ERROR_REASON = ERROR_REASON;
    }
}
