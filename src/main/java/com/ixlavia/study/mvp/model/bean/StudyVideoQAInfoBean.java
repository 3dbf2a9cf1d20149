/*
 * Holds one question's id, time and right flag, all as strings and all null until set. Comparing
 * IS_RIGHT or parsing QA_TIME is left to callers.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyVideoQAInfoBean {
    private String IS_RIGHT;
    private String QASTORE_ID;
    private String QA_TIME;

    public String getIS_RIGHT() {
        return IS_RIGHT;
    }

    public void setIS_RIGHT(String IS_RIGHT) {
        this.IS_RIGHT = IS_RIGHT;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getQA_TIME() {
        return QA_TIME;
    }

    public void setQA_TIME(String QA_TIME) {
        this.QA_TIME = QA_TIME;
    }
}
