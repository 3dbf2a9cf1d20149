/*
 * Plain holder for four String values, with no parsing of DATE or NUM and no Parcelable support,
 * so it cannot be put into a Parcel as it stands.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionCommentBean {

    private String REPLYID;
    private String DATE;
    private String NUM;
    /**
     * Named in lower case unlike the other fields; accessors follow that name as getParent_id and
     * setParent_id.
     */
    private String parent_id;

    public String getREPLYID() {
        return REPLYID;
    }

    public void setREPLYID(String value) {
        this.REPLYID = value;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String value) {
        this.DATE = value;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String value) {
        this.NUM = value;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

}
