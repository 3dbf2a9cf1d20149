/*
 * Holds ten String values with matching getters and setters. Nothing is validated, converted or
 * defaulted: each field stays null until its setter runs, and each setter overwrites the field
 * without checks. The IDs, the timestamp and the URL-like field are all plain text, so any parsing
 * is left to the code that reads them.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyMarkerBean {
    private String MARKS_ID;
    private String MARKS_TITLE;
    /**
     * The IDs are Strings, so comparing two of them needs equals(); == only matches the same
     * object.
     */
    private String TASK_ID;
    private String ACT_ID;
    private String ACT_NAME;
    /**
     * Stored unchecked. Code that opens this value must itself cope with null or malformed text.
     */
    private String STUD_URL_APP;
    private String ACT_TYPE_ID;
    private String ACT_TYPE_NAME;
    /**
     * Raw text with no format enforced. Sorting these values as Strings follows time order only if
     * every value uses one fixed-width layout; "2024-9-1" against "2024-10-1", for example, sorts
     * in the wrong order.
     */
    private String CREATED_DT;
    private String PRO_OVER;

    public String getMARKS_ID() {
        return MARKS_ID;
    }

    public void setMARKS_ID(String MARKS_ID) {
        this.MARKS_ID = MARKS_ID;
    }

    public String getMARKS_TITLE() {
        return MARKS_TITLE;
    }

    public void setMARKS_TITLE(String MARKS_TITLE) {
        this.MARKS_TITLE = MARKS_TITLE;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getSTUD_URL_APP() {
        return STUD_URL_APP;
    }

    public void setSTUD_URL_APP(String STUD_URL_APP) {
        this.STUD_URL_APP = STUD_URL_APP;
    }

    public String getACT_TYPE_ID() {
        return ACT_TYPE_ID;
    }

    public void setACT_TYPE_ID(String ACT_TYPE_ID) {
        this.ACT_TYPE_ID = ACT_TYPE_ID;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }
}
