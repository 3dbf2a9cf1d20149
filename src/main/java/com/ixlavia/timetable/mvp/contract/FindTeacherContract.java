package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Reduces teacher lookup to one Model call returning CourseTeacherInfoBean for a token and course
 * id, with the same signature as the introduction contract's call, and a View taking the bean or
 * an error.
 */
public interface FindTeacherContract {
    interface View extends IView {
        void addCourseTeacherInfo(CourseTeacherInfoBean courseTeacherInfoBean);
        void getTeacherInfoError();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<CourseTeacherInfoBean>> getCourseTeacherInfo(String token, String courseId);
    }
}
