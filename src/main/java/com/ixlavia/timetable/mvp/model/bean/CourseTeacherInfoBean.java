/*
 * Groups four nested objects from one getCourseTeacherInfo response: the tutorship teacher, the
 * head teacher, the course info and the speaker teacher. Each has its own bean type and stays null
 * when not set, so callers must null-check it before reading a nested field.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class CourseTeacherInfoBean {
    /**
     * tutorshipTeacher : {"credit":"学分","courseName":"防疫课程","kcxz":"必修课","studyNum":"学习人数","tutorshipTeacherId":"导学老师id","tutorshipTeacherMobile":"电话","tutorshipTeacherName":"导学老师","tutorshipTeacherPic":"头像","topicGroup":"TOPIC_GROUP_ID"}
     * headTeacher : {"headTeacherId":"班主任id","headTeacherMobile":"手机号","headTeacherName":"班主任姓名","headTeacherPic":"头像","topicGroup":"TOPIC_GROUP_ID"}
     * courseInfo : {"bjmc":"本次课程班级名称","classId":"本次课程班级id","courseStatus":"课程状态","courseId":"课程id","kcmc":"本次课程的课程名称","recId":"本次课程的学习id","termcourseId":"本次课程的教学班id"}
     * speakerTeacher : {"bkkcId":"报考课程","headPicture":"老师头像","teacherId":"主讲老师id","teacherName":"主讲老师姓名"}
     */

    private TutorshipTeacherBean tutorshipTeacher;
    private HeadTeacherBean headTeacher;
    /**
     * The sample for courseInfo lists the same seven keys as CourseStageBean, yet this member is
     * declared as CourseInfoBean, so the two types are not interchangeable.
     */
    private CourseInfoBean courseInfo;
    private SpeakerTeacherBean speakerTeacher;

    public TutorshipTeacherBean getTutorshipTeacher() {
        return tutorshipTeacher;
    }

    public void setTutorshipTeacher(TutorshipTeacherBean tutorshipTeacher) {
        this.tutorshipTeacher = tutorshipTeacher;
    }

    public HeadTeacherBean getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(HeadTeacherBean headTeacher) {
        this.headTeacher = headTeacher;
    }

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public SpeakerTeacherBean getSpeakerTeacher() {
        return speakerTeacher;
    }

    public void setSpeakerTeacher(SpeakerTeacherBean speakerTeacher) {
        this.speakerTeacher = speakerTeacher;
    }
}
