/*
 * Declares an ad lookup whose Model call takes a single String and returns an AdDataBean in
 * HostBean, delivered unwrapped to getAdDone.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FindContract {
    interface View extends IView {
        void getAdDone(AdDataBean body);
    }

    interface Model extends IModel {
        Observable<HostBean<AdDataBean>> getAd(String s);
    }
}
