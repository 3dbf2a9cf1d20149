/*
 * Backs a course screen with three Model calls: courses for a token, term name and study type;
 * term types for a study type; and a repair request to a given URL with one value. The View gets
 * the term course bean, the term wrapper, an int repair type or a shared error.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.RepairResultBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyCourseContract {
    interface View extends IView {
        void courseSuccess(TermCourseBean termCourseBean);

        void courseTypeSuccess(TermWrapperBean termWrapperBean);

        void onRepairSuccess(int type);

        void showError();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<TermCourseBean>> course(String token, String termName, String studytype);

        Observable<HostStudyBean<TermWrapperBean>> courseType(String studytype);

        Observable<HostStudyBean<RepairResultBean>> repair(String repairurl,String value);
    }
}
