/*
 * Loads logistics data for one order. loadLogistics takes an orderId and an ordectUserID and wraps
 * a LearnOrderLogisticsDataBean, which matches what loadSuccess takes; showError carries no
 * message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnOrderLogisticsContract {

    interface View extends IView {


        void loadSuccess(LearnOrderLogisticsDataBean data);

        void showError();

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnOrderLogisticsDataBean>> loadLogistics(String orderId, String ordectUserID);

    }

}
