/*
 * Holds a homework summary: three int counters, an open-status string and a list of HomeworkBean
 * items, each read and written through a plain getter and setter with no checks. Unset counters
 * read as 0, and the string and list read as null until their setters run.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

public class HomeworkGsonBean {

    private int homeworkUnfinished;
    private int homeworkAchieve;

    private String openStatus;
    /**
     * The list reference is stored and returned as given, so edits made through it reach every
     * holder of the same list.
     */
    private List<HomeworkBean> homeworkList;
    private int homeworkTotal;

    public int getHomeworkTotal() {
        return homeworkTotal;
    }

    public void setHomeworkTotal(int homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
    }

    public int getHomeworkUnfinished() {
        return homeworkUnfinished;
    }

    public void setHomeworkUnfinished(int homeworkUnfinished) {
        this.homeworkUnfinished = homeworkUnfinished;
    }

    public int getHomeworkAchieve() {
        return homeworkAchieve;
    }

    public void setHomeworkAchieve(int homeworkAchieve) {
        this.homeworkAchieve = homeworkAchieve;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public List<HomeworkBean> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeworkBean> homeworkList) {
        this.homeworkList = homeworkList;
    }

}
