/*
 * Holds one student's statistics for a course as returned by StudyApiService.getCourseStudyStatus.
 * These are ids for the student, record, course, teaching course and class, achieved and required
 * figures for four study areas, and three scores. Every value is a String, including the numeric
 * ones, so any comparison or sum needs parsing first. Each accessor only reads or writes its own
 * field.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class CourseStudyStatisBean {
    /**
     * studentId :
     * studentName : 姓名
     * recId : c6af407f-e8c9-4e5b-89c3-33c5e7647fb0
     * courseId : 30FAA5B49E28E8D4E050A8C081A3690D
     * courseName : 测试1
     * studyBehavior : 90
     * studyBehaviorRequire : 50
     * onlineAchieve : 0
     * onlineRequire : 50
     * homeworkAchieve : 0
     * homeworkRequire : 20
     * groupAnswerAchieve : 0
     * groupAnserRequire : 20
     * studyScore : 96
     * examScore : 86
     * totalScore : 91
     * studyVideoNum : 20小时
     * termcourseId : 123456
     * chooseId :
     * classId : 123465
     */

    private String studentId;
    private String studentName;
    private String recId;
    private String courseId;
    private String courseName;
    /**
     * studyBehavior pairs with studyBehaviorRequire, and likewise onlineAchieve with onlineRequire
     * and homeworkAchieve with homeworkRequire. Compare the parsed values, because as Strings
     * "9".compareTo("50") is positive even though 9 is below 50.
     */
    private String studyBehavior;
    private String studyBehaviorRequire;
    private String onlineAchieve;
    private String onlineRequire;
    private String homeworkAchieve;
    private String homeworkRequire;
    private String groupAnswerAchieve;
    /**
     * The required counterpart of groupAnswerAchieve is spelled groupAnser here and in its getter
     * and setter, so search for both spellings when tracing it.
     */
    private String groupAnserRequire;
    /**
     * In the sample, totalScore 91 equals the mean of studyScore 96 and examScore 86, but nothing
     * in this class computes or checks that relation.
     */
    private String studyScore;
    private String examScore;
    private String totalScore;
    /**
     * This is not a plain number, because the sample value has a unit suffix after the digits.
     * Integer.parseInt on it throws NumberFormatException, so strip the suffix first or show the
     * value as text.
     */
    private String studyVideoNum;
    private String termcourseId;
    /**
     * chooseId and studentId are empty in the sample, so callers should handle empty strings as
     * well as null.
     */
    private String chooseId;
    private String classId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStudyBehavior() {
        return studyBehavior;
    }

    public void setStudyBehavior(String studyBehavior) {
        this.studyBehavior = studyBehavior;
    }

    public String getStudyBehaviorRequire() {
        return studyBehaviorRequire;
    }

    public void setStudyBehaviorRequire(String studyBehaviorRequire) {
        this.studyBehaviorRequire = studyBehaviorRequire;
    }

    public String getOnlineAchieve() {
        return onlineAchieve;
    }

    public void setOnlineAchieve(String onlineAchieve) {
        this.onlineAchieve = onlineAchieve;
    }

    public String getOnlineRequire() {
        return onlineRequire;
    }

    public void setOnlineRequire(String onlineRequire) {
        this.onlineRequire = onlineRequire;
    }

    public String getHomeworkAchieve() {
        return homeworkAchieve;
    }

    public void setHomeworkAchieve(String homeworkAchieve) {
        this.homeworkAchieve = homeworkAchieve;
    }

    public String getHomeworkRequire() {
        return homeworkRequire;
    }

    public void setHomeworkRequire(String homeworkRequire) {
        this.homeworkRequire = homeworkRequire;
    }

    public String getGroupAnswerAchieve() {
        return groupAnswerAchieve;
    }

    public void setGroupAnswerAchieve(String groupAnswerAchieve) {
        this.groupAnswerAchieve = groupAnswerAchieve;
    }

    public String getGroupAnserRequire() {
        return groupAnserRequire;
    }

    public void setGroupAnserRequire(String groupAnserRequire) {
        this.groupAnserRequire = groupAnserRequire;
    }

    public String getStudyScore() {
        return studyScore;
    }

    public void setStudyScore(String studyScore) {
        this.studyScore = studyScore;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getStudyVideoNum() {
        return studyVideoNum;
    }

    public void setStudyVideoNum(String studyVideoNum) {
        this.studyVideoNum = studyVideoNum;
    }

    public String getTermcourseId() {
        return termcourseId;
    }

    public void setTermcourseId(String termcourseId) {
        this.termcourseId = termcourseId;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
