/*
 * Connects one Model call, fetching CourseStudyStatisBean for a token and URL, to a View that
 * shows either that bean or an error.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.CourseStudyStatisBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseHomePageContract {
    interface View extends IView {
        void addCourseStudyStatus(CourseStudyStatisBean courseStudyStatisBean);
        void showError();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<CourseStudyStatisBean>> getCourseStudyStatus(String token, String url);
    }
}
