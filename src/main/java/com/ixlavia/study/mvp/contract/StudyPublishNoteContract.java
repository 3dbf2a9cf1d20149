/*
 * Adds a new note, or updates an existing one by noteId.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyPublishNoteContract {
    interface View extends IView {
        /**
         * Serves both addNote and updateNote, and each of them emits a String that has to be
         * parsed into this bean.
         */
        void noteDone(StudyNoteMapBean bean);
    }

    interface Model extends IModel {
        Observable<String> addNote(String course_id, String student_id, String comment);

        Observable<String> updateNote(String noteId, String courseId, String student_id, String comment);
    }
}
