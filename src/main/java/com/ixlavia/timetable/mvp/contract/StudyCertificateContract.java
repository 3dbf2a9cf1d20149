/*
 * Serves a certificate screen through two Model fetches, teaching plans by presenter code and
 * token and certificates by presenter code and study type, each as a HostStudyBean wrapper; the
 * View takes plain TeachPlanBean and StudyCertificateBean lists, so each wrapper must become its
 * list first, with success and failure callbacks per request.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateBean;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateWrapperBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanWrapperBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCertificateContract {
    interface View extends IView {
        void onLoadSuccess(List<TeachPlanBean> datas);

        void onLoadFailure();

        void onGetStudyCertificateSuccess(String source, List<StudyCertificateBean> datas);

        void onGetStudyCertificateFailure();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<TeachPlanWrapperBean>> getTeachPlanById(String presenterCode, String token);

        Observable<HostStudyBean<StudyCertificateWrapperBean>> getStudyCertificateById(String presenterCode, String studytype);
    }
}
