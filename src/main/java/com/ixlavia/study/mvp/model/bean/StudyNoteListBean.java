/*
 * Wraps one StudyNoteMapBean in the field map, which stays null until setMap is called.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyNoteListBean {
    private StudyNoteMapBean map;

    public StudyNoteMapBean getMap() {
        return map;
    }

    public void setMap(StudyNoteMapBean map) {
        this.map = map;
    }
}
