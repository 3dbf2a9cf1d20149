package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.CourseInformationBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Gives a course introduction screen two independent Model fetches, course information by address
 * and teacher info by course id, each wrapped in HostStudyBean; the View has one setter per
 * payload plus showContent.
 */
public interface CourseIntroductionContract {
    interface View extends IView {
        void addData(CourseInformationBean courseInformationBean);
        void addCourseTeacherInfo(CourseTeacherInfoBean courseTeacherInfoBean);
        void showContent();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<CourseInformationBean>> getCourseInformationBean(String token, String address);

        Observable<HostStudyBean<CourseTeacherInfoBean>> getCourseTeacherInfo(String token, String courseId);
    }
}
