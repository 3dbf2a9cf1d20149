/*
 * Carries one course entry as twenty-four Strings: ids, a type and type name, exam start, end and
 * day strings, score and percentage strings, point name and address, an appointment count and
 * examNo. The getters and setters copy values in and out unchanged. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * uses that constructor, so an entry can be passed to another Android component and rebuilt there.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnExamCourseBean implements Parcelable {

    /**
     * Every field is a String, including counts, scores and percentages. Nothing here converts,
     * parses or range-checks them, and an unset field is null.
     */
    private String pointName;
    private String examEndDay;
    private String examScore;
    private String courseClassId;
    private String termCourseId;
    private String learningStyle;
    private String recId;
    private String courseId;
    private String type;
    private String examEnd;
    private String examDay;
    private String typeName;
    private String examSt;
    private String ksPercent;
    private String pointAddress;
    private String xkPercent;
    private String examType;
    private String examPlanId;
    private String courseName;
    /**
     * examScore, examScore1, examScore2 and score are four separate values. No relation between
     * them is enforced.
     */
    private String examScore1;
    private String examScore2;
    private String score;
    /**
     * appointmentCount is text, not a number. Any arithmetic on it needs a parse first, for
     * example "3" to 3.
     */
    private String appointmentCount;

    /**
     * These examNo accessors come before the field they use. Java lets a method refer to a field
     * that is declared later in the class.
     */
    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * examNo is declared in the middle of the class, but it is the last value written to the
     * parcel and the last one read back.
     */
    private String examNo;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getExamEndDay() {
        return examEndDay;
    }

    public void setExamEndDay(String examEndDay) {
        this.examEndDay = examEndDay;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(String courseClassId) {
        this.courseClassId = courseClassId;
    }

    public String getTermCourseId() {
        return termCourseId;
    }

    public void setTermCourseId(String termCourseId) {
        this.termCourseId = termCourseId;
    }

    public String getLearningStyle() {
        return learningStyle;
    }

    public void setLearningStyle(String learningStyle) {
        this.learningStyle = learningStyle;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExamEnd() {
        return examEnd;
    }

    public void setExamEnd(String examEnd) {
        this.examEnd = examEnd;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getExamSt() {
        return examSt;
    }

    public void setExamSt(String examSt) {
        this.examSt = examSt;
    }

    public String getKsPercent() {
        return ksPercent;
    }

    public void setKsPercent(String ksPercent) {
        this.ksPercent = ksPercent;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
    }

    public String getXkPercent() {
        return xkPercent;
    }

    public void setXkPercent(String xkPercent) {
        this.xkPercent = xkPercent;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getExamScore1() {
        return examScore1;
    }

    public void setExamScore1(String examScore1) {
        this.examScore1 = examScore1;
    }

    public String getExamScore2() {
        return examScore2;
    }

    public void setExamScore2(String examScore2) {
        this.examScore2 = examScore2;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExamDay() {
        return examDay;
    }

    public void setExamDay(String examDay) {
        this.examDay = examDay;
    }

    public String getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(String appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    /**
     * Returns 0 since none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field with writeString, one after another. The Parcel keeps no names, so the
     * constructor below must read in the same order. Because all fields are Strings, swapping two
     * lines would not fail. It would silently put one value into another field, for example
     * examEnd into examDay.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pointName);
        dest.writeString(this.examEndDay);
        dest.writeString(this.examScore);
        dest.writeString(this.courseClassId);
        dest.writeString(this.termCourseId);
        dest.writeString(this.learningStyle);
        dest.writeString(this.recId);
        dest.writeString(this.courseId);
        dest.writeString(this.type);
        dest.writeString(this.examEnd);
        dest.writeString(this.examDay);
        dest.writeString(this.typeName);
        dest.writeString(this.examSt);
        dest.writeString(this.ksPercent);
        dest.writeString(this.pointAddress);
        dest.writeString(this.xkPercent);
        dest.writeString(this.examType);
        dest.writeString(this.examPlanId);
        dest.writeString(this.courseName);
        dest.writeString(this.examScore1);
        dest.writeString(this.examScore2);
        dest.writeString(this.score);
        dest.writeString(this.appointmentCount);
        dest.writeString(this.examNo);
    }

    /**
     * The no-arg constructor leaves every field null.
     */
    public LearnExamCourseBean() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. A string written as null reads
     * back as null.
     */
    protected LearnExamCourseBean(Parcel in) {
        this.pointName = in.readString();
        this.examEndDay = in.readString();
        this.examScore = in.readString();
        this.courseClassId = in.readString();
        this.termCourseId = in.readString();
        this.learningStyle = in.readString();
        this.recId = in.readString();
        this.courseId = in.readString();
        this.type = in.readString();
        this.examEnd = in.readString();
        this.examDay = in.readString();
        this.typeName = in.readString();
        this.examSt = in.readString();
        this.ksPercent = in.readString();
        this.pointAddress = in.readString();
        this.xkPercent = in.readString();
        this.examType = in.readString();
        this.examPlanId = in.readString();
        this.courseName = in.readString();
        this.examScore1 = in.readString();
        this.examScore2 = in.readString();
        this.score = in.readString();
        this.appointmentCount = in.readString();
        this.examNo = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LearnExamCourseBean> CREATOR = new Parcelable.Creator<LearnExamCourseBean>() {
        @Override
        public LearnExamCourseBean createFromParcel(Parcel source) {
            return new LearnExamCourseBean(source);
        }

        @Override
        public LearnExamCourseBean[] newArray(int size) {
            // Allocates an array of the given size with every element null.
            return new LearnExamCourseBean[size];
        }
    };
}
