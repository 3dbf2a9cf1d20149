/*
 * Holds int counters, a MAX_COUNT string, a photo string, a time flag, a batch code, a name, a
 * booking start and a start day. It also holds two lists, one of LearnExamRebuildBean and one of
 * LearnExamAppointmentBean. The list getters return the stored lists themselves, not copies, so a
 * change made through a returned list changes this holder. Nothing here checks values or sets
 * defaults beyond those Java gives.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnExamEnrolmentBean {

    /**
     * ALREADY_COUNT, PENDING_COUNT and CAN_COUNT are ints that start at 0. MAX_COUNT is a String
     * that starts null, so comparing it with the other counters needs a parse first, for example
     * "5" to 5.
     */
    private int ALREADY_COUNT;
    private String MAX_COUNT;
    private int PENDING_COUNT;
    private int CAN_COUNT;
    private String identificationPhoto;
    private String timeFlag;
    private String examBatchCode;
    private String name;
    private String bookSt;
    /**
     * startDay is an int, unlike the String bookSt next to it, and it is 0 until set.
     */
    private int startDay;
    /**
     * Both lists stay null until their setters run, so reading one before that gives null, not an
     * empty list.
     */
    private List<LearnExamRebuildBean> rebuildCourse;
    private List<LearnExamAppointmentBean> appointmentCourse;

    public int getALREADY_COUNT() {
        return ALREADY_COUNT;
    }

    public void setALREADY_COUNT(int ALREADY_COUNT) {
        this.ALREADY_COUNT = ALREADY_COUNT;
    }

    public String getMAX_COUNT() {
        return MAX_COUNT;
    }

    public void setMAX_COUNT(String MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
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

    public String getIdentificationPhoto() {
        return identificationPhoto;
    }

    public void setIdentificationPhoto(String identificationPhoto) {
        this.identificationPhoto = identificationPhoto;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getExamBatchCode() {
        return examBatchCode;
    }

    public void setExamBatchCode(String examBatchCode) {
        this.examBatchCode = examBatchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookSt() {
        return bookSt;
    }

    public void setBookSt(String bookSt) {
        this.bookSt = bookSt;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public List<LearnExamRebuildBean> getRebuildCourse() {
        return rebuildCourse;
    }

    public void setRebuildCourse(List<LearnExamRebuildBean> rebuildCourse) {
        this.rebuildCourse = rebuildCourse;
    }

    public List<LearnExamAppointmentBean> getAppointmentCourse() {
        return appointmentCourse;
    }

    public void setAppointmentCourse(List<LearnExamAppointmentBean> appointmentCourse) {
        this.appointmentCourse = appointmentCourse;
    }
}
