/*
 * Pairs a paged action-list request, returned as an Observable, with the view callbacks that
 * receive its data or an error.
 */
package com.ixlavia.live.mvp.contract;

import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 行为统计
 * </pre>
 */

public interface LiveActionContract {

    interface Model extends IModel {
        /**
         * pageNum selects the page, and the implementing model adds the page size itself.
         */
        Observable<LiveHostBaseBean<LiveActionDataBean>> getLiveList(String liveId, String type,int pageNum);
    }

    interface View extends IView {

        void addData(LiveActionDataBean data);

        void getError();

    }
}
