/*
 * Groups the three teacher profiles that LiveService.getLiveTeacherInfo returns inside
 * LiveHostBaseBean. Gson maps each object by its field name.
 */
package com.ixlavia.live.mvp.model.bean;

public class LiveTeacherInfoBean {

    /**
     * Any of these three fields stays null when the response omits its key, so callers must check
     * each one before reading its profile.
     */
    private LiveTutorshipTeacherBean tutorshipTeacher;//辅导教师
    private LiveHeadTeacherBean headTeacher;//班主任
    private LiveSpeakerTeacherBean speakerTeacher;//主讲老师

    public LiveTutorshipTeacherBean getTutorshipTeacher() {
        return tutorshipTeacher;
    }

    public void setTutorshipTeacher(LiveTutorshipTeacherBean tutorshipTeacher) {
        this.tutorshipTeacher = tutorshipTeacher;
    }

    public LiveHeadTeacherBean getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(LiveHeadTeacherBean headTeacher) {
        this.headTeacher = headTeacher;
    }

    public LiveSpeakerTeacherBean getSpeakerTeacher() {
        return speakerTeacher;
    }

    public void setSpeakerTeacher(LiveSpeakerTeacherBean speakerTeacher) {
        this.speakerTeacher = speakerTeacher;
    }
}
