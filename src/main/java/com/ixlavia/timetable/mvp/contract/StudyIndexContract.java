package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The Model repeats the calendar contract's three fetches with identical names and parameters and
 * adds getStudyMajor; the View likewise repeats its callbacks and adds showContent,
 * getStudyMajorDone and separate error callbacks for the live list and specialty statistics.
 */
public interface StudyIndexContract {
    interface View extends IView {
        void showContent();

        /**
         * Takes StudyIndexCourseBean items although getKbList yields a StudyIndexKbDataBean, so
         * that bean must first be turned into this list.
         */
        void addKbList(List<StudyIndexCourseBean> list);

        void showKbEmpty();

        void getLiveDone(LiveGsonBean liveGsonBean);

        void getLiveError();

        void getSpecialtyDone(SpecialtyStudyBean specialtyStudyBean,String sname);

        void getSpecialtyError();

        void semesterNotBegin();

        void semesterEnd();

        void getStudyMajorDone(StudyMajorDataBean studyMajorDataBean);
    }

    interface Model extends IModel {
        Observable<HostStudyBean<StudyIndexKbDataBean>> getKbList(String presenterCode, String token);
        Observable<HostStudyBean<LiveGsonBean>> getLiveList(String presenterCode, String token);

        Observable<HostStudyBean<SpecialtyStudyBean>> specialtyStudyStatis(String presenterCode,String token);

        /**
         * Like the other three calls, takes presenter code then token, and issues nothing until
         * the Observable is subscribed.
         */
        Observable<HostStudyBean<StudyMajorDataBean>> getStudyMajor(String presenterCode,String token);

    }
}
