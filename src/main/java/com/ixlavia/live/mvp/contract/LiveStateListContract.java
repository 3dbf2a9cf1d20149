/*
 * Requests a user's live list filtered by an int state. The view gets the same state back
 * alongside the list, so it can match each result to the state it asked for.
 */
package com.ixlavia.live.mvp.contract;

import com.ixlavia.live.mvp.model.bean.LiveStateInfoAllBean;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LiveStateListContract {

    interface Model extends IModel {
        Observable<LiveStateInfoAllBean> getLiveListToState(String userId, int state);
    }

    interface View extends IView {

        void addData(List<LiveStateInfoBean> data, int state);

        void getError();

    }
}
