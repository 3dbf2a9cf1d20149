/*
 * Describes one course entry and reports its row type to the multi-item adapter of the
 * BaseRecyclerViewAdapterHelper library. getItemType reads studyType and maps "0" to LIVE and
 * every other value, null included, to COURSE, so the adapter can give live entries their own
 * layout. Everything else is plain state with getters and setters: course, schedule, tutor and
 * live data as strings, and progress counters for online lessons, homework and group answers as
 * ints. Nothing is validated or derived apart from the item type.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的课程
 */
public class AppStudyCourseBean implements MultiItemEntity {

    /**
     * String fields start null while the int counters start at 0, so an entry whose counters were
     * never set reads as 0 of 0 rather than as missing.
     */
    private String gradeId;//年级
    private String tutorshipTeacherId;
    private String tutorshipTeacherName;
    private String tutorshipTeacherPic;
    private String classId;
    private String courseCover;
    /**
     * scheduleDate, scheduleMonthDay, week, studyBeginDate and studyEndDate are independent
     * strings; none is derived from another, so a caller that changes the date must set the others
     * itself.
     */
    private String scheduleDate;
    private String liveStatus;
    private String courseNature;
    private String courseName;
    private String courseNo;
    private String studyEndDate;
    private String recId;
    private String week;
    private String title;
    private String scheduleMonthDay;
    private String studyType;
    private String studyBeginDate;
    private String courseId;
    private String lessonId;
    /**
     * joinState and liveStatus are unchecked strings, so compare them with a constant-first
     * equals; a null field then gives false instead of throwing.
     */
    private String joinState;
    private String termcourseId;
    private String lessonType;//课程类型
    private String onlinetutorId;
    private String onlinetutorName;
    /**
     * actId, actName, actTypeId, taskId, homeworkId and homeworkName are nullable strings with no
     * link to the counters; they change only through their setters.
     */
    private String actId;
    private String actName;
    private String actTypeId;
    private String taskId;
    private String homeworkId;
    private String homeworkName;
    /**
     * Progress pairs are stored side by side but never compared here: with onlineLessonAchieve 3
     * and onlineLessonTotal 4, a caller gets 75 percent only by dividing itself. A total of 0 must
     * be guarded, because integer division by zero throws.
     */
    private int onlineLessonTotal;//在线课堂总数
    private int onlineLessonAchieve;//在线课堂已学数
    private int homeworkAchieve;//作业已交
    /**
     * homeworkStatus and proOver are strings set apart from the int homework counters, so they
     * stay consistent with homeworkAchieve and homeworkTotal only if the caller sets them
     * together.
     */
    private String homeworkStatus;//作业状态
    private String proOver;//任务是否完成
    private int groupAnswerAchieve;//小组作答已交
    private int groupAnswerTotal;//小组作答总数
    /**
     * chooseId and courseStatus are plain strings set independently of the course id fields.
     */
    private String chooseId;//选课id
    private String courseStatus;//选课状态
    private int homeworkTotal;//作业总数

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public int getGroupAnswerAchieve() {
        return groupAnswerAchieve;
    }

    public void setGroupAnswerAchieve(int groupAnswerAchieve) {
        this.groupAnswerAchieve = groupAnswerAchieve;
    }

    public int getGroupAnswerTotal() {
        return groupAnswerTotal;
    }

    public void setGroupAnswerTotal(int groupAnswerTotal) {
        this.groupAnswerTotal = groupAnswerTotal;
    }

    public int getHomeworkTotal() {
        return homeworkTotal;
    }

    public void setHomeworkTotal(int homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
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

    //类型 0视频或者 面授或者业界导师，1直播
    public final static int COURSE = 0;
    /**
     * These values are what getItemType returns and what adapter layouts are registered under;
     * studyType "0" maps to LIVE, which is 1, so the two numbering schemes differ and layout keys
     * must use these constants, not the raw studyType.
     */
    public final static int LIVE = 1;

    //studyType 0为直播，1为录播，2为线下 3为业界导师
    @Override
    public int getItemType() {
        // The literal comes first, so a null studyType is never dereferenced and falls through to
        // COURSE. "1", "2" and "3" also give COURSE (0), and only the exact string "0" gives LIVE,
        // so " 0" or "00" would not.
        if ("0".equals(studyType)) {
            return LIVE;
        } else {
            return COURSE;
        }
    }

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

    public String getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(String homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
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

    public String getProOver() {
        return proOver;
    }

    public void setProOver(String proOver) {
        this.proOver = proOver;
    }
}
