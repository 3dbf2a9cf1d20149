/*
 * Fetches course data by course_id. The emitted list matches the parameter of courseDataDone
 * exactly, so it can be handed on unchanged, with showError as the alternative.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCourseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCourseDataContract {
    interface View extends IView {
        void showError();

        void courseDataDone(List<StudyCourseDataBean> dataBeans);
    }

    interface Model extends IModel {
        Observable<List<StudyCourseDataBean>> getCourseData(String course_id);
    }
}
