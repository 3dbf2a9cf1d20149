/*
 * Drives course data: periods, the config layer and situation data flow from Model to View.
 * syncStudyStatus has no matching View callback, so its StudyStatusBean never reaches the View
 * directly.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodBean;
import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodGsonBean;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCourseContract {
    interface View extends IView {
        /**
         * getCoursePeriod emits a StudyCoursePeriodGsonBean, so the period list has to be taken
         * out of it.
         */
        void coursePeriodDone(List<StudyCoursePeriodBean> periodBeans);

        void appConfigLayerDone(StudyConfigLayerBean layerBean);

        /**
         * Takes one bean, but getSituation emits a list, so a single element has to be picked from
         * that list.
         */
        void getSituationDone(StudySituationBean situationBeans);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyStatusBean> syncStudyStatus(String params, String student_id, String status);

        Observable<StudyCoursePeriodGsonBean> getCoursePeriod();

        /**
         * The layer bean arrives wrapped in StudyStatusBean and has to be unwrapped before
         * appConfigLayerDone.
         */
        Observable<StudyStatusBean<StudyConfigLayerBean>> appConfigLayer(String action);

        Observable<List<StudySituationBean>> getSituation();
    }
}
