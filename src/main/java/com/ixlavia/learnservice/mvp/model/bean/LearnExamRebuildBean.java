/*
 * Holds one exam-related record made of fourteen String values. Each value is read and written
 * only through its own getter and setter, with no checks, conversion or defaults. Unlike several
 * sibling beans in this package, it does not implement Parcelable, so it cannot go into a Parcel
 * or Bundle as it stands. The camelCase field names matter to any mapper that binds data by field
 * name.
 */
package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Every field starts as null and stays null until its setter runs, so callers must handle null for
 * any value that was never supplied.
 */
public class LearnExamRebuildBean {

    /**
     * examSt and examEnd are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String examSt;
    private String appointmentComputerPoint;
    private String learningStyle;
    private String typeName;
    private String examPlanId;
    private String payState;
    private String type;
    private String teachPlanId;
    private String courseName;
    private String appointmentWrittenPoint;
    /**
     * price is a String, not a number, so a caller must parse it before doing arithmetic; a value
     * such as "12.50" is kept exactly as given.
     */
    private String price;
    private String examEnd;
    /**
     * isRebuild is a String rather than a boolean, so any text can be stored here and callers
     * compare it as text.
     */
    private String isRebuild;
    /**
     * recId is stored and returned unchanged; nothing in this class uses it as a key or checks it
     * for duplicates.
     */
    private String recId;

    public String getExamSt() {
        return examSt;
    }

    public void setExamSt(String examSt) {
        this.examSt = examSt;
    }

    public String getAppointmentComputerPoint() {
        return appointmentComputerPoint;
    }

    public void setAppointmentComputerPoint(String appointmentComputerPoint) {
        this.appointmentComputerPoint = appointmentComputerPoint;
    }

    public String getLearningStyle() {
        return learningStyle;
    }

    public void setLearningStyle(String learningStyle) {
        this.learningStyle = learningStyle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(String teachPlanId) {
        this.teachPlanId = teachPlanId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getAppointmentWrittenPoint() {
        return appointmentWrittenPoint;
    }

    public void setAppointmentWrittenPoint(String appointmentWrittenPoint) {
        this.appointmentWrittenPoint = appointmentWrittenPoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExamEnd() {
        return examEnd;
    }

    public void setExamEnd(String examEnd) {
        this.examEnd = examEnd;
    }

    public String getIsRebuild() {
        return isRebuild;
    }

    public void setIsRebuild(String isRebuild) {
        this.isRebuild = isRebuild;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }
}
