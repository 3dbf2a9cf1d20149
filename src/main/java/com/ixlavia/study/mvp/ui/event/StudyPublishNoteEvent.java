/*
 * Wraps one StudyNoteMapBean, given at construction and exposed through a getter and setter.
 */
package com.ixlavia.study.mvp.ui.event;

import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;

public class StudyPublishNoteEvent {
    private StudyNoteMapBean noteBean;

    public StudyNoteMapBean getNoteBean() {
        return noteBean;
    }

    public void setNoteBean(StudyNoteMapBean noteBean) {
        this.noteBean = noteBean;
    }

    public StudyPublishNoteEvent(StudyNoteMapBean noteBean) {
        this.noteBean = noteBean;
    }
}
