/*
 * Wraps a list of LiveBean entries; getLessonList returns null until setLessonList has run.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

public class LiveGsonBean {

    private List<LiveBean> lessonList;

    public List<LiveBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<LiveBean> lessonList) {
        this.lessonList = lessonList;
    }
}
