/*
 * Gives the View one callback, permissionSubmitAgain, and a Model whose submitInfoAgain takes a
 * cookie and yields a bare PerfectSubmitAgainBean without HostStudyBean.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.PerfectSubmitAgainBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PerfectFailureContract {
    interface View extends IView {
        void permissionSubmitAgain();
    }

    interface Model extends IModel {
        Observable<PerfectSubmitAgainBean> submitInfoAgain(String cookie);
    }
}
