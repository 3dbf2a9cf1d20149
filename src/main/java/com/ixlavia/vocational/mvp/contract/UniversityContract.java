/*
 * Covers a study screen's loads: a Kb list for a chosen date, live lessons, a major's study data
 * by year and term, and recommended courses. Several View callbacks take a different type than the
 * Model returns, such as a list of AppStudyCourseBean against AppStudyKbDataBean, so the
 * subscriber extracts the content.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AppLiveGsonBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface UniversityContract {
    interface View extends IView {
        void getKbListDone(List<AppStudyCourseBean> courses);
        void getLiveDone(AppLiveGsonBean bean);
        void getStudyMajorDone(AppStudyMajorDataBean bean);
        void recommendCourseDone(List<RecommendCourseContentBean> beans);
        /**
         * Live and recommendation failures each have their own callback, so one can fail while the
         * other still shows.
         */
        void getLiveError();
        void recommendCourseError();

        void showNoData();
        void showKbEmpty();
    }

    interface Model extends IModel {
        Observable<InstructorBean> findTeacher(String id);
        Observable<AppStudyBean<AppLiveGsonBean>> getLiveList(String lessonId, String courseId);
        Observable<AppStudyBean<AppStudyMajorDataBean>> getStudyMajor(String year, String termCode);
        Observable<RecommendCourseBean> recommendCourse();
        /**
         * isReadCache is passed as a String, not a boolean; its accepted values are not fixed
         * here.
         */
        Observable<AppStudyBean<AppStudyKbDataBean>> getKbList(String chooseDate, String isReadCache);
    }
}
