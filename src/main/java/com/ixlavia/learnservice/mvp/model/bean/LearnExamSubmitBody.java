package com.ixlavia.learnservice.mvp.model.bean;

/**
 * One booked course in the appointment request: its record id and the chosen exam start and end,
 * sent as JSON.
 */
public class LearnExamSubmitBody {

    private String recId;
    private String examSt;
    private String examEnd;

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getExamSt() {
        return examSt;
    }

    public void setExamSt(String examSt) {
        this.examSt = examSt;
    }

    public String getExamEnd() {
        return examEnd;
    }

    public void setExamEnd(String examEnd) {
        this.examEnd = examEnd;
    }
}
