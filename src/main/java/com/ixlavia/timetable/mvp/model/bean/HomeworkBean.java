/*
 * Describes one homework activity. It holds ids that tie the activity to its task, course, class,
 * teaching course and activity record, plus the teacher in charge, open and schedule times, score
 * figures and status values. Every field is a String, and getters return the stored value without
 * conversion, so callers must parse numbers and dates themselves.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class HomeworkBean {
    /**
     * taskId : b0785739-85ca-44e3-b123-bf51db13dc16
     * termcourseId : 7539164B896C993AE050A8C084DF1504
     * courseId : 8279AE60C9F16E69E050A8C0856E39AD
     * userInfo : 86350713-a41c-4a61-aaf3-5180a7f20349
     * obtainScore : 0.00
     * openStatus : 1
     * tutorshipTeacherPic : null
     * openDate : 2018-07-09 23:59:59
     * chooseId : 540D334AB98CDC7AE050A8C084003FC6
     * scoreProportion : 0
     * classId : 81C99532FD079B39E050A8C086416AFE
     * openExplain : 66666666
     * action :
     * actName : 第四单元章节作业
     * actId : EA59AF48F5004305E050A8C086A84EBF
     * actTypeId : 2
     * courseName : 大学物理（上）
     * homeworkName : 第四单元章节作业
     * needPoint : 100
     * actTypeName : 章节作业
     * proOver : 0
     * tutorshipTeacherName : 导学老师
     * overDue : 8
     * homeworkId : 68E4D31FAA123ABDE050A8C084D300EB
     * scheduleDate : 2018-07-09 00:00:00
     */

    private String taskId;
    private String termcourseId;
    private String courseId;
    private String userInfo;
    /**
     * obtainScore has two decimal places in the sample, so parse it with Double.parseDouble or
     * BigDecimal; Integer.parseInt throws on a value like 0.00.
     */
    private String obtainScore;
    /**
     * openStatus is text, so compare it with equals rather than ==, since == checks object
     * identity for Strings.
     */
    private String openStatus;
    /**
     * The sample shows null here, so code that loads the picture must accept a missing value.
     */
    private String tutorshipTeacherPic;
    /**
     * openDate and scheduleDate use the yyyy-MM-dd HH:mm:ss layout in the sample. A
     * SimpleDateFormat or DateTimeFormatter with that pattern parses them, and a mismatched
     * pattern fails with ParseException or DateTimeParseException.
     */
    private String openDate;
    private String chooseId;
    /**
     * scoreProportion is 0 in the sample, so code that divides by its parsed value must check for
     * zero first.
     */
    private String scoreProportion;
    private String classId;
    private String openExplain;
    /**
     * action is an empty string in the sample rather than null, so check for both null and
     * isEmpty.
     */
    private String action;
    private String actName;
    private String actId;
    /**
     * actTypeId holds a numeric code as text and actTypeName holds a name. They arrive together,
     * but this class does not keep them in step when only one is set.
     */
    private String actTypeId;
    private String courseName;
    /**
     * homeworkName and actName hold the same text in the sample, but they are separate fields and
     * either can be set alone.
     */
    private String homeworkName;
    private String needPoint;
    private String actTypeName;
    private String proOver;
    private String tutorshipTeacherName;
    /**
     * overDue and proOver are numeric text as well (8 and 0 in the sample). Parse them before
     * comparing, because "8".compareTo("10") is positive while 8 is less than 10.
     */
    private String overDue;
    private String homeworkId;
    private String scheduleDate;
    /**
     * tutorshipTeacherId is held beyond the sample's keys and is read through
     * getTutorshipTeacherId.
     */
    private String tutorshipTeacherId;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getProOver() {
        return proOver;
    }

    public void setProOver(String proOver) {
        this.proOver = proOver;
    }

    public String getTutorshipTeacherId() {
        return tutorshipTeacherId;
    }

    public void setTutorshipTeacherId(String tutorshipTeacherId) {
        this.tutorshipTeacherId = tutorshipTeacherId;
    }

    public String getTutorshipTeacherName() {
        return tutorshipTeacherName;
    }

    public void setTutorshipTeacherName(String tutorshipTeacherName) {
        this.tutorshipTeacherName = tutorshipTeacherName;
    }

    public String getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(String needPoint) {
        this.needPoint = needPoint;
    }

    public String getObtainScore() {
        return obtainScore;
    }

    public void setObtainScore(String obtainScore) {
        this.obtainScore = obtainScore;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTermcourseId() {
        return termcourseId;
    }

    public void setTermcourseId(String termcourseId) {
        this.termcourseId = termcourseId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActTypeId() {
        return actTypeId;
    }

    public void setActTypeId(String actTypeId) {
        this.actTypeId = actTypeId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getActTypeName() {
        return actTypeName;
    }

    public void setActTypeName(String actTypeName) {
        this.actTypeName = actTypeName;
    }

    public String getOverDue() {
        return overDue;
    }

    public void setOverDue(String overDue) {
        this.overDue = overDue;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getTutorshipTeacherPic() {
        return tutorshipTeacherPic;
    }

    public void setTutorshipTeacherPic(String tutorshipTeacherPic) {
        this.tutorshipTeacherPic = tutorshipTeacherPic;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getOpenExplain() {
        return openExplain;
    }

    public void setOpenExplain(String openExplain) {
        this.openExplain = openExplain;
    }

    public String getScoreProportion() {
        return scoreProportion;
    }

    public void setScoreProportion(String scoreProportion) {
        this.scoreProportion = scoreProportion;
    }
}
