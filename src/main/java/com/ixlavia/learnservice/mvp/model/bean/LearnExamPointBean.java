/*
 * Stores one point record as five Strings (an id, name, type, code and address) with plain getters
 * and setters and no checks.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnExamPointBean {

    /**
     * The field and accessor names keep their upper-case form, so this value is read with
     * getEXAM_POINT_ID, not getExamPointId. Every field is null until set.
     */
    private String EXAM_POINT_ID;
    private String POINT_NAME;
    private String EXAM_TYPE;
    private String CODE;
    private String ADDRESS;

    public String getEXAM_POINT_ID() {
        return EXAM_POINT_ID;
    }

    public void setEXAM_POINT_ID(String EXAM_POINT_ID) {
        this.EXAM_POINT_ID = EXAM_POINT_ID;
    }

    public String getPOINT_NAME() {
        return POINT_NAME;
    }

    public void setPOINT_NAME(String POINT_NAME) {
        this.POINT_NAME = POINT_NAME;
    }

    public String getEXAM_TYPE() {
        return EXAM_TYPE;
    }

    public void setEXAM_TYPE(String EXAM_TYPE) {
        this.EXAM_TYPE = EXAM_TYPE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }
}
