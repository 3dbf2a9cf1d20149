/*
 * Fetches PerfectInfoBean from a single URL through the Model, wrapped in HostStudyBean and with
 * no token argument, and hands the View that bean or an error.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PerfectInfoContract {
    interface View extends IView {
        void getPerfectInfoDone(PerfectInfoBean perfectInfoBean);

        void showError();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<PerfectInfoBean>> getPerfectInfo(String url);
    }
}
