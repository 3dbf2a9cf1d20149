/*
 * Plain holder of sixteen String values for a questionnaire, reached through the map of
 * StudyQuestionNairesInfoBean. Every value, counts and codes included, stays a String with no
 * parsing or checking, so conversion and validation fall to the caller. Not Parcelable, so it
 * cannot go into a Parcel as it stands.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionNairesInfoRealBean {

    /**
     * Stored as a String, as in StudyPracticeTestMapBean; a numeric use needs parsing and a
     * missing value stays null.
     */
    private String NEED_POINT;
    private String VOTE_ID;
    private String ACT_DESC;
    private String NEED_TYPE_CODE;
    private String PRO_OVER;
    private String ACT_IMAGE;
    private String ACT_REQUIRE_MESSAGE;
    private String ENTITY_ID;
    /**
     * A count kept as a String; converting, say, "12" to 12 is left to the caller.
     */
    private String SEL_USER_COUNT;
    private String ACT_NAME;
    /**
     * Inside this class the simple name R resolves to this field, so any reference to another type
     * called R from here would need its full package name.
     */
    private String R;
    private String VOTE_TITLE;
    private String VOTE_CONTENT;
    private String ACT_TYPE_NAME;
    /**
     * Held as a raw String; this class defines no allowed values and does no comparison.
     */
    private String VOTE_STATUS;
    private String ACT_REQUIRE;

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String value) {
        this.NEED_POINT = value;
    }

    public String getVOTE_ID() {
        return VOTE_ID;
    }

    public void setVOTE_ID(String value) {
        this.VOTE_ID = value;
    }

    public String getACT_DESC() {
        return ACT_DESC;
    }

    public void setACT_DESC(String value) {
        this.ACT_DESC = value;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String value) {
        this.NEED_TYPE_CODE = value;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String value) {
        this.PRO_OVER = value;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String value) {
        this.ACT_IMAGE = value;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String value) {
        this.ACT_REQUIRE_MESSAGE = value;
    }

    public String getENTITY_ID() {
        return ENTITY_ID;
    }

    public void setENTITY_ID(String value) {
        this.ENTITY_ID = value;
    }

    public String getSEL_USER_COUNT() {
        return SEL_USER_COUNT;
    }

    public void setSEL_USER_COUNT(String value) {
        this.SEL_USER_COUNT = value;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String value) {
        this.ACT_NAME = value;
    }

    public String getR() {
        return R;
    }

    public void setR(String value) {
        this.R = value;
    }

    public String getVOTE_TITLE() {
        return VOTE_TITLE;
    }

    public void setVOTE_TITLE(String value) {
        this.VOTE_TITLE = value;
    }

    public String getVOTE_CONTENT() {
        return VOTE_CONTENT;
    }

    public void setVOTE_CONTENT(String value) {
        this.VOTE_CONTENT = value;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String value) {
        this.ACT_TYPE_NAME = value;
    }

    public String getVOTE_STATUS() {
        return VOTE_STATUS;
    }

    public void setVOTE_STATUS(String value) {
        this.VOTE_STATUS = value;
    }

    public String getACT_REQUIRE() {
        return ACT_REQUIRE;
    }

    public void setACT_REQUIRE(String value) {
        this.ACT_REQUIRE = value;
    }

}
