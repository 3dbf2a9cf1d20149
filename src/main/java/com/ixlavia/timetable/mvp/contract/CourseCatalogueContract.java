/*
 * Pairs a Model that fetches a catalogue as a HostStudyBean of CourseCatalogueBean with a View
 * that gets first-level entries plus stage data, an error signal or an empty state.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueBean;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueFirstBean;
import com.ixlavia.timetable.mvp.model.bean.CourseStageBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseCatalogueContract {
    interface View extends IView {
        void addCatalogData(List<CourseCatalogueFirstBean> mData, CourseStageBean stageData);

        void addError();

        void catalogEmptyView();
    }

    interface Model extends IModel {
        /**
         * Takes the token first and the presenter code second, the reverse of the calendar
         * contract's order.
         */
        Observable<HostStudyBean<CourseCatalogueBean>> getCatalogInfo(String token, String presenterCode);
    }
}
