/*
 * Splits a calendar screen into a Model whose three calls each take a presenter code and token and
 * return a lazy RxJava Observable of a HostStudyBean wrapper, and a View that receives unwrapped
 * results or empty, not-begun and ended states.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseCalendarContract {
    interface View extends IView {
        /**
         * Takes StudyIndexCourseBean items, while getKbList yields a StudyIndexKbDataBean, so the
         * caller has to turn that bean into this list first.
         */
        void addKbList(List<StudyIndexCourseBean> list);

        void showKbEmpty();

        void getLiveDone(LiveGsonBean liveGsonBean);

        void getSpecialtyDone(SpecialtyStudyBean specialtyStudyBean, String sname);

        void semesterNotBegin();

        void semesterEnd();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<StudyIndexKbDataBean>> getKbList(String presenterCode, String token);

        Observable<HostStudyBean<SpecialtyStudyBean>> specialtyStudyStatis(String presenterCode, String token);

        Observable<HostStudyBean<LiveGsonBean>> getLiveList(String presenterCode, String token);
    }
}
