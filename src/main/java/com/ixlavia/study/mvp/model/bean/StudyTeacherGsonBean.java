/*
 * Holds one page of teachers: a list of StudyTeacherBean entries with the page count, current page
 * and total count. All three counts are Strings, so callers must parse them before comparing, for
 * example to decide whether tchCurrent has reached tchPages.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyTeacherGsonBean {
    private String tchPages;
    private String tchCurrent;
    private String tchCount;
    /**
     * Null until set; the list is stored and returned by reference, not copied.
     */
    private List<StudyTeacherBean> myTeacher;

    public String getTchPages() {
        return tchPages;
    }

    public void setTchPages(String tchPages) {
        this.tchPages = tchPages;
    }

    public String getTchCurrent() {
        return tchCurrent;
    }

    public void setTchCurrent(String tchCurrent) {
        this.tchCurrent = tchCurrent;
    }

    public String getTchCount() {
        return tchCount;
    }

    public void setTchCount(String tchCount) {
        this.tchCount = tchCount;
    }

    public List<StudyTeacherBean> getMyTeacher() {
        return myTeacher;
    }

    public void setMyTeacher(List<StudyTeacherBean> myTeacher) {
        this.myTeacher = myTeacher;
    }
}
