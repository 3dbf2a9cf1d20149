/*
 * Carries one lesson entry as fifteen String fields, each read and written by a plain getter and
 * setter that does no parsing, trimming or validation; any field not set reads as null.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class LiveBean {

    /**
     * The id fields lessonId, onlinetutorId and courseId are kept as text, so they compare by
     * equals, and leading zeros or spacing in the source value are kept as they come.
     */
    private String lessonId;
    private String onlinetutorId;
    private String onlinetutorName;
    private String lessonType;
    /**
     * Start and finish times are held as raw strings; nothing here parses them or checks their
     * order, so any time comparison or formatting falls to the caller.
     */
    private String onlinetutorStart;
    private String onlinetutorFinish;
    private String courseId;
    private String courseNo;
    private String courseName;
    /**
     * liveStatus and joinState are free-form strings with no constants in this class, so the
     * allowed codes are set by whatever fills the bean.
     */
    private String liveStatus;
    private String joinState;

    /**
     * The tutorship teacher fields and imgUrl form a group apart from the lesson fields above; the
     * picture and image values are stored only as strings, and nothing here loads or checks them.
     */
    private String tutorshipTeacherId;
    private String tutorshipTeacherName;
    private String tutorshipTeacherPic;
    private String imgUrl;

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
