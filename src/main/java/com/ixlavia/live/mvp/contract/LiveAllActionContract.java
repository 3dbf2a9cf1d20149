/*
 * Repeats LiveActionContract's paged action-list request and its data and error view callbacks as
 * a separate pair of Model and View types.
 */
package com.ixlavia.live.mvp.contract;

import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LiveAllActionContract {

    interface Model extends IModel {
        /**
         * LiveAllActionModel fills in the page size from LiveConstants when it calls the service.
         */
        Observable<LiveHostBaseBean<LiveActionDataBean>> getLiveList(String liveId, String type,int pageNum);
    }

    interface View extends IView {

        void addData(LiveActionDataBean data);

        void getError();

    }
}
