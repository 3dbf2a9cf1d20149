/*
 * Loads a page of course notes.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyNoteGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyNoteListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyNoteListItemContract {
    interface View extends IView {
        /**
         * getNote emits StudyNoteGsonBean elements, so each one has to be converted into a
         * StudyNoteListBean before this call.
         */
        void noteDataDone(List<StudyNoteListBean> noteList);

        void showError();
    }

    interface Model extends IModel {
        Observable<List<StudyNoteGsonBean>> getNote(String page, String course_id);
    }
}
