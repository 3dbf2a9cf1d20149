/*
 * Holds the twenty-nine values of the record returned by StudyDiscussionContentBean.getFORUMINFO,
 * each with a getter and a setter and no other logic. Three fields are int and read 0 when never
 * set. The rest are String and read null, so a caller cannot tell an unset int from a real zero.
 * The accessors are ordered roughly alphabetically rather than by declaration, which does not
 * affect behaviour.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyDiscussionSubBean {

    private String EXAMINATION_TYPE;
    private String ACT_TYPE_NAME;
    private String ACT_DESC;
    private String FORUM_STATUS;
    private String TASK_NAME;
    /**
     * Kept as a String rather than a boolean, so callers compare whatever marker it holds as text.
     * A null value means it was never set.
     */
    private String IS_REPLY_CHECK;
    private String ACT_MOLD;
    private String FORUM_DES;
    private String REPLY_CHECK_SECT;
    /**
     * Stored as text, so it must be parsed before any numeric use.
     */
    private String CHECK_COUNT;
    private String FORUM_CONTENT;
    /**
     * Like IS_REPLY_CHECK, this is a String flag that callers compare as text and that may be
     * null.
     */
    private String IS_LAYER_CHECK;
    private String ACCESSORIES;
    /**
     * Stored as a String, so the caller must parse it and handle null or non-numeric input.
     */
    private String NEED_POINT;
    /**
     * This is an int, so it reads 0 when never set.
     */
    private int R;
    private String ACT_IMAGE;
    /**
     * This is an int, while the related MAIN_COUNT and LAYER_COUNT are Strings, so combining them
     * needs parsing. For example, Integer.parseInt(getLAYER_COUNT()) throws NumberFormatException
     * when the string is null or not a number.
     */
    private int LAYER_WORD_COUNT;
    private String ENTITY_ID;
    private String FORUM_ID;
    private String NEED_TYPE_CODE;
    private String ACT_REQUIRE;
    private String ACT_REQUIRE_MESSAGE;
    /**
     * Stored as a String even though the matching word-count fields are ints.
     */
    private String MAIN_COUNT;
    private String LAYER_COUNT;
    private String LAYER;
    private String PRO_OVER;
    private String ACT_NAME;
    /**
     * This is an int that reads 0 when never set, so an explicit zero and a missing value look the
     * same.
     */
    private int MAIN_WORD_COUNT;
    private String FORUM_TITLE;

    public String getACCESSORIES() {
        return ACCESSORIES;
    }

    public void setACCESSORIES(String ACCESSORIES) {
        this.ACCESSORIES = ACCESSORIES;
    }

    public String getACT_DESC() {
        return ACT_DESC;
    }

    public void setACT_DESC(String ACT_DESC) {
        this.ACT_DESC = ACT_DESC;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String ACT_IMAGE) {
        this.ACT_IMAGE = ACT_IMAGE;
    }

    public String getACT_MOLD() {
        return ACT_MOLD;
    }

    public void setACT_MOLD(String ACT_MOLD) {
        this.ACT_MOLD = ACT_MOLD;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getACT_REQUIRE() {
        return ACT_REQUIRE;
    }

    public void setACT_REQUIRE(String ACT_REQUIRE) {
        this.ACT_REQUIRE = ACT_REQUIRE;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String ACT_REQUIRE_MESSAGE) {
        this.ACT_REQUIRE_MESSAGE = ACT_REQUIRE_MESSAGE;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getCHECK_COUNT() {
        return CHECK_COUNT;
    }

    public void setCHECK_COUNT(String CHECK_COUNT) {
        this.CHECK_COUNT = CHECK_COUNT;
    }

    public String getENTITY_ID() {
        return ENTITY_ID;
    }

    public void setENTITY_ID(String ENTITY_ID) {
        this.ENTITY_ID = ENTITY_ID;
    }

    public String getFORUM_CONTENT() {
        return FORUM_CONTENT;
    }

    public void setFORUM_CONTENT(String FORUM_CONTENT) {
        this.FORUM_CONTENT = FORUM_CONTENT;
    }

    public String getFORUM_DES() {
        return FORUM_DES;
    }

    public void setFORUM_DES(String FORUM_DES) {
        this.FORUM_DES = FORUM_DES;
    }

    public String getFORUM_ID() {
        return FORUM_ID;
    }

    public void setFORUM_ID(String FORUM_ID) {
        this.FORUM_ID = FORUM_ID;
    }

    public String getFORUM_STATUS() {
        return FORUM_STATUS;
    }

    public void setFORUM_STATUS(String FORUM_STATUS) {
        this.FORUM_STATUS = FORUM_STATUS;
    }

    public String getFORUM_TITLE() {
        return FORUM_TITLE;
    }

    public void setFORUM_TITLE(String FORUM_TITLE) {
        this.FORUM_TITLE = FORUM_TITLE;
    }

    public String getIS_LAYER_CHECK() {
        return IS_LAYER_CHECK;
    }

    public void setIS_LAYER_CHECK(String IS_LAYER_CHECK) {
        this.IS_LAYER_CHECK = IS_LAYER_CHECK;
    }

    public String getIS_REPLY_CHECK() {
        return IS_REPLY_CHECK;
    }

    public void setIS_REPLY_CHECK(String IS_REPLY_CHECK) {
        this.IS_REPLY_CHECK = IS_REPLY_CHECK;
    }

    public String getLAYER() {
        return LAYER;
    }

    public void setLAYER(String LAYER) {
        this.LAYER = LAYER;
    }

    public String getLAYER_COUNT() {
        return LAYER_COUNT;
    }

    public void setLAYER_COUNT(String LAYER_COUNT) {
        this.LAYER_COUNT = LAYER_COUNT;
    }

    /**
     * Returns 0 when the value was never set, never null.
     */
    public int getLAYER_WORD_COUNT() {
        return LAYER_WORD_COUNT;
    }

    /**
     * Accepts any int, including negative values. Nothing here checks the value.
     */
    public void setLAYER_WORD_COUNT(int LAYER_WORD_COUNT) {
        this.LAYER_WORD_COUNT = LAYER_WORD_COUNT;
    }

    public String getMAIN_COUNT() {
        return MAIN_COUNT;
    }

    public void setMAIN_COUNT(String MAIN_COUNT) {
        this.MAIN_COUNT = MAIN_COUNT;
    }

    /**
     * Returns 0 when the value was never set, like getLAYER_WORD_COUNT.
     */
    public int getMAIN_WORD_COUNT() {
        return MAIN_WORD_COUNT;
    }

    public void setMAIN_WORD_COUNT(int MAIN_WORD_COUNT) {
        this.MAIN_WORD_COUNT = MAIN_WORD_COUNT;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    /**
     * This getter returns an int, so it reads 0 rather than null when the value was never set.
     */
    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public String getREPLY_CHECK_SECT() {
        return REPLY_CHECK_SECT;
    }

    public void setREPLY_CHECK_SECT(String REPLY_CHECK_SECT) {
        this.REPLY_CHECK_SECT = REPLY_CHECK_SECT;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getEXAMINATION_TYPE() {
        return EXAMINATION_TYPE;
    }

    public void setEXAMINATION_TYPE(String EXAMINATION_TYPE) {
        this.EXAMINATION_TYPE = EXAMINATION_TYPE;
    }
}
