/*
 * Loads a page of course markers.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyMarkerBean;
import com.ixlavia.study.mvp.model.bean.StudyMarkerGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyMarkerContract {
    interface View extends IView {
        /**
         * Both the totals string and the marker list have to be drawn from the StudyMarkerGsonBean
         * that getMarker emits.
         */
        void markerDataDone(String totals, List<StudyMarkerBean> markerList);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyMarkerGsonBean> getMarker(String page, String course_id);
    }
}
