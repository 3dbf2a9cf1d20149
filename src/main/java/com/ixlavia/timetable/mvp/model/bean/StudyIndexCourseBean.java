/*
 * Holds one entry of the study index list, either a course or a live session, as plain string and
 * int fields with matching getters and setters. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-item adapter can ask getItemType which layout to use.
 * That choice rests only on studyType. All other fields, such as lessonType, liveStatus and the
 * homework and group-answer counts, are stored and returned unchanged, with no validation and no
 * derived values. studyType has to be non-null before getItemType is called.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudyIndexCourseBean implements MultiItemEntity {

    /**
     * These are the values getItemType() returns.
     */
    public static final int COURSE = 0;
    /**
     * COURSE and LIVE are the only two values getItemType can return, so the adapter needs a
     * layout registered for each of 0 and 1 and never sees any other key from this bean.
     */
    public static final int LIVE = 1;

    /**
     * Identifier fields such as recId, courseId, termcourseId and chooseId are kept as strings and
     * never parsed, so leading zeros or non-numeric ids pass through untouched.
     */
    private String recId;  //本周课程在schedule表中所在的id

    private String courseId; //最原始的课程ID  原教学计划的ID-courseId

    private String termcourseId;
    private String chooseId;  // 原kb课程（本学期课程id）--课表课程id（choose表）--作业做题记录

    private String lessonId;   // 直播回放--视频主键id/直播id
    private String lessonType;   // 课程类型(0：直播 1：直播回放 2：录播 )

    private String gradeId;  //教学班级id

    private String classId; //rec  计划-课程-班级


    private String taskId;
    /**
     * Only studyType decides the view type. lessonType and liveStatus carry their own codes, but
     * getItemType ignores them, so changing their values never moves an item to another layout.
     */
    private String studyType;// 1 课程 0 直播

    private String week; //周次

    private String title; // 课程-课程名称 直播-课程名称
    private String courseNature; // 课程-课程性质(0：必修 1：选修)

    private String courseNo;// 课程-课程编号       ---生成的时间戳
    private String courseStatus;// 课程状态(0：已开放学习 1：未开放学习)

    private String scheduleDate;//日期时间  yyyy-mm-dd HH:mm ----中文表示
    /**
     * scheduleMonthDay and scheduleDate are independent strings and nothing derives one from the
     * other, so a caller that changes the date has to set both.
     */
    private String scheduleMonthDay;//  5月15日----16

    /**
     * Begin and end dates are unparsed strings, and nothing checks that the begin date comes
     * before the end date.
     */
    private String studyBeginDate;//  学生的教学计划中
    private String studyEndDate;

    private String courseCover;//课程图片
    private String liveStatus;//直播状态(0：直播中 1：未开播)

    private String onlinetutorId;//在线导师id
    private String onlinetutorName;//在线导师名称

    private String tutorshipTeacherId;
    private String tutorshipTeacherName;
    private String tutorshipTeacherPic;

    private String joinState;// 参与状态(0已参与 1未参与)

    private String proOver;

    /**
     * Calls equals on studyType, so a null studyType throws NullPointerException here. Example:
     * studyType "0" returns LIVE, which is 1, while "1", "2" or an empty string all fall through
     * to COURSE, which is 0.
     */
    @Override
    public int getItemType() {
        // studyType "0" is a live item, anything else a course
        if (studyType.equals("0")) {
            return LIVE;
        }
        return COURSE;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * The act fields are plain stored strings, and no method in this bean reads them, so they
     * matter only to code that sets them and reads them back.
     */
    private String actId;
    private String actName;
    private String actTypeId;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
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

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    //作业属性
    private String homeworkId;   //作业id
    private String homeworkName;  //作业名字
    /**
     * These four counts are ints that default to 0 when never set, and nothing ties an achieved
     * count to its total. A progress ratio built from them must guard against a total of 0, for
     * example 3 achieved of 0 total.
     */
    private int onlineLessonTotal;
    private int onlineLessonAchieve;
    private int homeworkAchieve;
    private int homeworkTotal;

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

    public void setOnlineLessonTotal(int onlineLessonTotal) {
        this.onlineLessonTotal = onlineLessonTotal;
    }

    public void setOnlineLessonAchieve(int onlineLessonAchieve) {
        this.onlineLessonAchieve = onlineLessonAchieve;
    }

    public void setHomeworkAchieve(int homeworkAchieve) {
        this.homeworkAchieve = homeworkAchieve;
    }


    public void setHomeworkTotal(int homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
    }

    public String getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(String homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    /**
     * homeworkStatus is declared below its accessors, and Java resolves fields regardless of
     * declaration order, so moving it changes nothing. It is a string code, so compare it with
     * equals rather than ==.
     */
    private String homeworkStatus; //0未交 1已交

    //分组作答属性
    private int groupAnswerAchieve;
    private int groupAnswerTotal;

    public void setGroupAnswerAchieve(int groupAnswerAchieve) {
        this.groupAnswerAchieve = groupAnswerAchieve;
    }

    public void setGroupAnswerTotal(int groupAnswerTotal) {
        this.groupAnswerTotal = groupAnswerTotal;
    }


    public String getLessonType() {
        return lessonType;
    }

    public int getOnlineLessonTotal() {
        return onlineLessonTotal;
    }

    public int getOnlineLessonAchieve() {
        return onlineLessonAchieve;
    }


    public int getHomeworkAchieve() {
        return homeworkAchieve;
    }

    public int getHomeworkTotal() {
        return homeworkTotal;
    }

    public int getGroupAnswerAchieve() {
        return groupAnswerAchieve;
    }

    public int getGroupAnswerTotal() {
        return groupAnswerTotal;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getOnlinetutorName() {
        return onlinetutorName;
    }

    public void setOnlinetutorName(String onlinetutorName) {
        this.onlinetutorName = onlinetutorName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getTutorshipTeacherId() {
        return tutorshipTeacherId;
    }

    public void setTutorshipTeacherId(String tutorshipTeacherId) {
        this.tutorshipTeacherId = tutorshipTeacherId;
    }

    public String getStudyBeginDate() {
        return studyBeginDate;
    }

    public void setStudyBeginDate(String studyBeginDate) {
        this.studyBeginDate = studyBeginDate;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTermcourseId() {
        return termcourseId;
    }

    public void setTermcourseId(String termcourseId) {
        this.termcourseId = termcourseId;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getTutorshipTeacherPic() {
        return tutorshipTeacherPic;
    }

    public void setTutorshipTeacherPic(String tutorshipTeacherPic) {
        this.tutorshipTeacherPic = tutorshipTeacherPic;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public String getTutorshipTeacherName() {
        return tutorshipTeacherName;
    }

    public void setTutorshipTeacherName(String tutorshipTeacherName) {
        this.tutorshipTeacherName = tutorshipTeacherName;
    }

    public String getCourseNature() {
        return courseNature;
    }

    public void setCourseNature(String courseNature) {
        this.courseNature = courseNature;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getStudyEndDate() {
        return studyEndDate;
    }

    public void setStudyEndDate(String studyEndDate) {
        this.studyEndDate = studyEndDate;
    }

    public String getOnlinetutorId() {
        return onlinetutorId;
    }

    public void setOnlinetutorId(String onlinetutorId) {
        this.onlinetutorId = onlinetutorId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * courseName is a separate field from title, and getCourseName returns only this one. The two
     * can hold different text, and setting title leaves courseName unchanged.
     */
    private String courseName;

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getScheduleMonthDay() {
        return scheduleMonthDay;
    }

    public void setScheduleMonthDay(String scheduleMonthDay) {
        this.scheduleMonthDay = scheduleMonthDay;
    }

    /**
     * proOver is stored and returned exactly as given, without conversion.
     */
    public String getProOver() {
        return proOver;
    }

    public void setProOver(String proOver) {
        this.proOver = proOver;
    }
}
