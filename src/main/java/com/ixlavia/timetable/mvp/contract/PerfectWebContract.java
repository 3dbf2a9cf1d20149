/*
 * The Model returns PerfectStateGsonBean for a URL but the View receives PerfectStateBean, so the
 * result must be converted between the two before perfectStatusDone is called.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.PerfectStateBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PerfectWebContract {
    interface View extends IView {
        void perfectStatusDone(PerfectStateBean perfectStateBean);
    }

    interface Model extends IModel {
        Observable<PerfectStateGsonBean> getPerfectState(String url);
    }
}
