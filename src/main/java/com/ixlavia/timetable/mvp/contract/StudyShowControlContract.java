/*
 * Has the same shape as PerfectWebContract: the Model yields PerfectStateGsonBean for a URL, and
 * the View takes the different PerfectStateBean type in perfectStatusDone.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.PerfectStateBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyShowControlContract {
    interface View extends IView {
        void perfectStatusDone(PerfectStateBean perfectStateBean);
    }

    interface Model extends IModel {
        Observable<PerfectStateGsonBean> getPerfectState(String url);
    }
}
