/*
 * Holds one live-lesson entry as mutable string fields, each with a getter and a setter, covering
 * lesson, evening tutoring, course, live and join status, tutor and image data; no field is
 * checked or converted, so each value is whatever a caller last set, or null.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class AppLiveBean {

    /**
     * Every field starts as null and stays null until its setter runs, so getters such as
     * getJoinState or getImgUrl can return null and callers must guard before calling methods on
     * the result.
     */
    private String lessonId;//课程id
    private String onlinetutorId;//晚辅导id
    private String onlinetutorName;//晚辅导名称
    private String lessonType;//课程类型
    /**
     * Start and finish times are plain strings with no format enforced here, so any comparison or
     * date arithmetic has to parse them first.
     */
    private String onlinetutorStart;//晚辅导开始时间
    private String onlinetutorFinish;//晚辅导结束时间
    private String courseId;//课程id
    private String courseNo;//课程编号
    private String courseName;//课程名称
    /**
     * liveStatus is a free string, and nothing here limits it to a fixed set of values.
     */
    private String liveStatus;//直播状态
    /**
     * joinState is compared as text, so check it with a constant-first equals such as
     * "CAN_JOIN".equals(getJoinState()), which yields false rather than throwing when the field is
     * null.
     */
    private String joinState;//开课状态 ,是否能点击进教室 CAN_JOIN 可进 ,NO_JOIN 不可进
    private String tutorshipTeacherId;//导师老师id
    private String tutorshipTeacherName;//导师老师名称
    private String tutorshipTeacherPic;//导师老师头像
    private String imgUrl;//直播课程图片

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getOnlinetutorId() {
        return onlinetutorId;
    }

    public void setOnlinetutorId(String onlinetutorId) {
        this.onlinetutorId = onlinetutorId;
    }

    public String getOnlinetutorName() {
        return onlinetutorName;
    }

    public void setOnlinetutorName(String onlinetutorName) {
        this.onlinetutorName = onlinetutorName;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getOnlinetutorStart() {
        return onlinetutorStart;
    }

    public void setOnlinetutorStart(String onlinetutorStart) {
        this.onlinetutorStart = onlinetutorStart;
    }

    public String getOnlinetutorFinish() {
        return onlinetutorFinish;
    }

    public void setOnlinetutorFinish(String onlinetutorFinish) {
        this.onlinetutorFinish = onlinetutorFinish;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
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

    public String getTutorshipTeacherPic() {
        return tutorshipTeacherPic;
    }

    public void setTutorshipTeacherPic(String tutorshipTeacherPic) {
        this.tutorshipTeacherPic = tutorshipTeacherPic;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
