/*
 * Describes one course record for a student, filled by Gson: each @SerializedName binds an
 * upper-case JSON key to an m-prefixed field, and plain getters and setters expose the values with
 * no conversion. Almost every value is a String, so scores, ratios, dates and status codes reach
 * callers as text; only the learning style is an int. Nested classes hold the code values that the
 * status and style fields are compared against, and isCourseOpen is the one method that derives a
 * result from them.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class NewCourseBean {

    /**
     * Parsing depends on the annotation key, not the Java name, so fields can be renamed freely
     * while the key string must stay as the server sends it.
     */
    @SerializedName("SCHOOL_MODEL")
    private String mSchoolModel;

    @SerializedName("TERMCOURSE_ID_STATUS")
    private String mTermcourseIdStatus;
    @SerializedName("KCFM")
    private String mCourseCover;
    @SerializedName("COURSE_CODE")
    private String mCourseCode;
    @SerializedName("COURSE_NAME")
    private String mCourseName;
    @SerializedName("CREDIT")
    private String mCredit;

    @SerializedName("CHOOSE_ID")
    private String mChooseId;
    @SerializedName("COURSE_ID")
    private String mCourseId;
    @SerializedName("CLASS_ID")
    private String mClassId;

    /**
     * Ratio and score values are kept as strings; any arithmetic needs the caller to parse them
     * and handle null or non-numeric text first.
     */
    @SerializedName("KCXXBZ")
    private String mStudyRatio;
    @SerializedName("KCKSBZ")
    private String mExamRatio;
    @SerializedName("XXW_URL")
    private String mXxwUrl;
    /**
     * The key suffixes do not follow the getter names: EXAM_SCORE1 feeds getExamScore, EXAM_SCORE2
     * feeds getTotalScore and EXAM_SCORE feeds getStudyScore, so check the annotation before
     * swapping any of them.
     */
    @SerializedName("EXAM_SCORE1")
    private String mExamScore;
    @SerializedName("EXAM_SCORE2")
    private String mTotalScore;
    @SerializedName("EXAM_SCORE")
    private String mStudyScore;

    @SerializedName("TEACH_PLAN_ID")
    private String mTeachPlanId;
    @SerializedName("EXAM_STATE")
    private String mExamStatus;
    @SerializedName("COURSE_STYLE")
    private String mCourseStyle;
    /**
     * SCHEDULE progress is also text, with no range or unit enforced here.
     */
    @SerializedName("SCHEDULE")
    private String mCourseProgress;

    /**
     * TERMCOURSE_ID lands in mId and is returned by getId, separate from COURSE_ID in mCourseId
     * and from the TERMCOURSE_ID_STATUS value in mTermcourseIdStatus.
     */
    @SerializedName("TERMCOURSE_ID")
    private String mId;
    @SerializedName("LEARN_STATUS")
    private String mCourseStatus;
    /**
     * IS_PREPARE is the value that isCourseOpen tests against the StudyStatus codes.
     */
    @SerializedName("IS_PREPARE")
    private String mStudyStatus;
    @SerializedName("WSJXZK")
    private String mCourseType;
    @SerializedName("START_DATE")
    private String mStartDate;
    @SerializedName("END_DATE")
    private String mEndDate;
    /**
     * An int, so if the LEARNING_STYLE key is absent Gson leaves it at 0, which equals
     * STYLE_GUOKAI_ONLINE; an absent value cannot be told apart from that style.
     */
    @SerializedName("LEARNING_STYLE")
    private int mLearningStyle;
    @SerializedName("GUIDE_PATH")
    private String mGuidePath;

    private String TEACH_IMG;

    private String EMPLOYEE_ID;

    private String TEACH_NAME;

    public String getTEACH_IMG() {
        return TEACH_IMG;
    }

    public void setTEACH_IMG(String teachImg) {
        this.TEACH_IMG = teachImg;
    }

    /**
     * Declared between methods, but position has no effect: the annotation still binds IS_OPEN to
     * this field.
     */
    @SerializedName("IS_OPEN")
    private String open;

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    public void setEMPLOYEE_ID(String employeeId) {
        this.EMPLOYEE_ID = employeeId;
    }

    public String getTEACH_NAME() {
        return TEACH_NAME;
    }

    public void setTEACH_NAME(String teachName) {
        this.TEACH_NAME = teachName;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getCredit() {
        return mCredit;
    }

    public void setCredit(String mCredit) {
        this.mCredit = mCredit;
    }

    public String getExamScore() {
        return mExamScore;
    }

    public void setExamScore(String mExamScore) {
        this.mExamScore = mExamScore;
    }

    public String getStudyScore() {
        return mStudyScore;
    }

    public void setStudyScore(String mStudyScore) {
        this.mStudyScore = mStudyScore;
    }

    public String getTotalScore() {
        return mTotalScore;
    }

    public void setTotalScore(String mTotalScore) {
        this.mTotalScore = mTotalScore;
    }

    public String getExamStatus() {
        return mExamStatus;
    }

    public void setExamStatus(String mExamStatus) {
        this.mExamStatus = mExamStatus;
    }

    public String getCourseProgress() {
        return mCourseProgress;
    }

    public void setCourseProgress(String mCourseProgress) {
        this.mCourseProgress = mCourseProgress;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String mCourseName) {
        this.mCourseName = mCourseName;
    }

    public String getCourseCode() {
        return mCourseCode;
    }

    public void setCourseCode(String mCourseCode) {
        this.mCourseCode = mCourseCode;
    }

    public String getCourseCover() {
        return mCourseCover;
    }

    public void setCourseCover(String mCourseCover) {
        this.mCourseCover = mCourseCover;
    }

    public String getCourseStyle() {
        return mCourseStyle;
    }

    public void setCourseStyle(String mCourseStyle) {
        this.mCourseStyle = mCourseStyle;
    }

    public String getChooseId() {
        return mChooseId;
    }

    public void setChooseId(String mChooseId) {
        this.mChooseId = mChooseId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String mCourseId) {
        this.mCourseId = mCourseId;
    }

    public String getClassId() {
        return mClassId;
    }

    public void setClassId(String mClassId) {
        this.mClassId = mClassId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getStudyRatio() {
        return mStudyRatio;
    }

    public void setStudyRatio(String mStudyRatio) {
        this.mStudyRatio = mStudyRatio;
    }

    public String getExamRatio() {
        return mExamRatio;
    }

    public void setExamRatio(String mExamRatio) {
        this.mExamRatio = mExamRatio;
    }

    public String getTeachPlanId() {
        return mTeachPlanId;
    }

    public void setTeachPlanId(String mTeachPlanId) {
        this.mTeachPlanId = mTeachPlanId;
    }

    public String getXxwUrl() {
        return mXxwUrl;
    }

    public void setXxwUrl(String mXxwUrl) {
        this.mXxwUrl = mXxwUrl;
    }

    public String getSchoolModel() {
        return mSchoolModel;
    }

    public void setSchoolModel(String mSchoolModel) {
        this.mSchoolModel = mSchoolModel;
    }

    public String getTermcourseIdStatus() {
        return mTermcourseIdStatus;
    }

    public void setTermcourseIdStatus(String mTermcourseIdStatus) {
        this.mTermcourseIdStatus = mTermcourseIdStatus;
    }

    /**
     * @return true when the study status is {@link StudyStatus#STATUS_UNOPEN}
     */
    public boolean isCourseOpen() {
        // The constant is on the left of equals, so a null mStudyStatus gives false instead of
        // throwing; for example "2" gives true while "0", "1" or null give false.
        return StudyStatus.STATUS_UNOPEN.equals(mStudyStatus);
    }

    /**
     * String codes for mStudyStatus; only STATUS_UNOPEN is read inside this class, by
     * isCourseOpen.
     */
    public static class StudyStatus {
        /**
         * "1"		已预习，已进入学习
         * "0"		未预习，未进入学习
         * "2"		未开课
         */

        public static final String STATUS_STUDY = "1";
        public static final String STATUS_PREPARE = "0";
        public static final String STATUS_UNOPEN = "2";
    }

    /**
     * String codes, so compare with equals: == tests identity and would not reliably match strings
     * built during parsing.
     */
    public static class ExamStatus {
        /**
         * "1"		考试通过
         * "0"		考试未通过
         * "2"		未参加考试
         * "3"		未考试(还未安排考试)，可以申请考试或申请免考
         * "4"		冲突免听
         */
        public static final String STATUS_PASSED = "1";
        public static final String STATUS_FAIL_TO_PASS = "0";
        public static final String STATUS_LEARNING = "2";
        public static final String STATUS_REGISTER = "3";
        public static final String STATUS_UNLEARN = "4";
    }

    /**
     * Two String codes; compare them with equals, as with the other status classes.
     */
    public static class CourseType {
        /**
         * "0"，面授+网络
         * "1"，纯网络
         */
        public static final String TYPE_FACE = "0";
        public static final String TYPE_ONLINE = "1";
    }

    /**
     * Unlike the other code classes these are ints, matching the int type of mLearningStyle, so
     * they compare with ==.
     */
    public static class LearningStyle {
        /**
         * 0国开在线
         * 1国开学习
         * 2普通教育
         */
        public static final int STYLE_GUOKAI_ONLINE = 0;
        public static final int STYLE_GUOKAI_LEARNING = 1;
        public static final int STYLE_GUOKAI_GENERAL = 2;
    }

    public String getCourseStatus() {
        return mCourseStatus;
    }

    public void setCourseStatus(String mCourseStatus) {
        this.mCourseStatus = mCourseStatus;
    }

    public String getStudyStatus() {
        return mStudyStatus;
    }

    public void setStudyStatus(String mStudyStatus) {
        this.mStudyStatus = mStudyStatus;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public void setCourseType(String mCourseType) {
        this.mCourseType = mCourseType;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public int getLearningStyle() {
        return mLearningStyle;
    }

    public void setLearningStyle(int mLearningStyle) {
        this.mLearningStyle = mLearningStyle;
    }

    public String getIsCourseStartdate() {
        return mIsCourseStartdate;
    }

    public void setIsCourseStartdate(String mIsCourseStartdate) {
        this.mIsCourseStartdate = mIsCourseStartdate;
    }

    /**
     * Declared after its accessors; Java and Gson ignore field order, so IS_COURSE_STARTDATE still
     * binds here.
     */
    @SerializedName("IS_COURSE_STARTDATE")
    private String mIsCourseStartdate;

    public String getGuidePath() {
        return mGuidePath;
    }

    public void setGuidePath(String guidePath) {
        this.mGuidePath = guidePath;
    }
}
