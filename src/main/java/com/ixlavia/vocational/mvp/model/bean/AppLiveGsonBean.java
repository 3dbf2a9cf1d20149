/*
 * Wraps a list of AppLiveBean items; getLessonList returns null until setLessonList runs.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class AppLiveGsonBean {

    private List<AppLiveBean> lessonList;

    public List<AppLiveBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<AppLiveBean> lessonList) {
        this.lessonList = lessonList;
    }
}
