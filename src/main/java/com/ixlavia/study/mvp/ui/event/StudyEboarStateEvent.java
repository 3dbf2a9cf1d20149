/*
 * Holds a list of StudyEboardActBean objects, passed in at construction and replaceable through
 * the setter.
 */
package com.ixlavia.study.mvp.ui.event;

import com.ixlavia.study.mvp.model.bean.StudyEboardActBean;

import java.util.List;

public class StudyEboarStateEvent {
    private List<StudyEboardActBean> actList;

    public StudyEboarStateEvent(List<StudyEboardActBean> actList) {
        this.actList = actList;
    }

    public List<StudyEboardActBean> getActList() {
        return actList;
    }

    public void setActList(List<StudyEboardActBean> actList) {
        this.actList = actList;
    }
}
