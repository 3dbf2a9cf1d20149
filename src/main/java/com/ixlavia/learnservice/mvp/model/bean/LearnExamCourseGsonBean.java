/*
 * Groups a LearnExamBatchBean, a list of LearnExamCourseBean entries and four int counters into
 * one holder with plain accessors. It does no checks and is not Parcelable, so only the course
 * entries in its list can be parcelled on their own.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnExamCourseGsonBean {

    private LearnExamBatchBean examBatch;
    private List<LearnExamCourseBean> examCourse;
    /**
     * The counters are ints that default to 0 until set. MAX_COUNT is an int here, while
     * LearnExamEnrolmentBean keeps a field of the same name as a String.
     */
    private int PENDING_COUNT;
    private int CAN_COUNT;
    private int MAX_COUNT;
    private int ALREADY_COUNT;

    public List<LearnExamCourseBean> getExamCourse() {
        return examCourse;
    }

    public void setExamCourse(List<LearnExamCourseBean> examCourse) {
        this.examCourse = examCourse;
    }

    public LearnExamBatchBean getExamBatch() {
        return examBatch;
    }

    public void setExamBatch(LearnExamBatchBean examBatch) {
        this.examBatch = examBatch;
    }

    public int getPENDING_COUNT() {
        return PENDING_COUNT;
    }

    public void setPENDING_COUNT(int PENDING_COUNT) {
        this.PENDING_COUNT = PENDING_COUNT;
    }

    public int getCAN_COUNT() {
        return CAN_COUNT;
    }

    public void setCAN_COUNT(int CAN_COUNT) {
        this.CAN_COUNT = CAN_COUNT;
    }

    public int getMAX_COUNT() {
        return MAX_COUNT;
    }

    public void setMAX_COUNT(int MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
    }

    public int getALREADY_COUNT() {
        return ALREADY_COUNT;
    }

    public void setALREADY_COUNT(int ALREADY_COUNT) {
        this.ALREADY_COUNT = ALREADY_COUNT;
    }

}
