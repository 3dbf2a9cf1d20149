/*
 * Fetches CourseTeacherBean through one Model call keyed by presenter code, study type and the xkh
 * value, and gives the View either that bean or an error.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.CourseTeacherBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyTeacherContract {
    interface View extends IView {

        void showError();

        void teacherInfoDone(CourseTeacherBean courseTeacherBean);
    }

    interface Model extends IModel {
        Observable<HostStudyBean<CourseTeacherBean>> teacherInfo(String presentCode, String studytype, String xkh);
    }
}
