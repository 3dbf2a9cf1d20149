/*
 * Holds one record of eight String values with plain getters and setters and no logic or checks.
 * The values are two times, a plan name, a type, a percentage, a score, an auto-cancel marker and
 * KKXQ. Unlike the Parcelable beans, it cannot be written to a Parcel. Its upper-case field and
 * accessor names are kept exactly as they stand.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnExamCancelBean {

    private String EXAM_ST;
    private String EXAM_END;
    private String EXAM_PLAN_NAME;
    private String TYPE;
    /**
     * XK_PERCENT and EXAM_SCORE are Strings, so no numeric range or format is enforced on them
     * here.
     */
    private String XK_PERCENT;
    private String EXAM_SCORE;
    private String IS_AUTO_CANCEL;
    private String KKXQ;

    public String getEXAM_ST() {
        return EXAM_ST;
    }

    public void setEXAM_ST(String EXAM_ST) {
        this.EXAM_ST = EXAM_ST;
    }

    public String getEXAM_END() {
        return EXAM_END;
    }

    public void setEXAM_END(String EXAM_END) {
        this.EXAM_END = EXAM_END;
    }

    public String getEXAM_PLAN_NAME() {
        return EXAM_PLAN_NAME;
    }

    public void setEXAM_PLAN_NAME(String EXAM_PLAN_NAME) {
        this.EXAM_PLAN_NAME = EXAM_PLAN_NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getXK_PERCENT() {
        return XK_PERCENT;
    }

    public void setXK_PERCENT(String XK_PERCENT) {
        this.XK_PERCENT = XK_PERCENT;
    }

    public String getEXAM_SCORE() {
        return EXAM_SCORE;
    }

    public void setEXAM_SCORE(String EXAM_SCORE) {
        this.EXAM_SCORE = EXAM_SCORE;
    }

    public String getIS_AUTO_CANCEL() {
        return IS_AUTO_CANCEL;
    }

    public void setIS_AUTO_CANCEL(String IS_AUTO_CANCEL) {
        this.IS_AUTO_CANCEL = IS_AUTO_CANCEL;
    }

    public String getKKXQ() {
        return KKXQ;
    }

    public void setKKXQ(String KKXQ) {
        this.KKXQ = KKXQ;
    }
}
