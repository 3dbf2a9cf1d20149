/*
 * Has the Model turn a URL into an Observable of PerfectConfirmBean, while the View learns of
 * completion only through the argument-free confirmDone.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.PerfectConfirmBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PerfectSuccessContract {
    interface View extends IView {
        void confirmDone();
    }

    interface Model extends IModel {
        Observable<PerfectConfirmBean> confirm(String url);
    }
}
