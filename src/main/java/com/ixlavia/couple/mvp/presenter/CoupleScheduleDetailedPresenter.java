/*
 * Fetches one schedule's detail through the CoupleBasePresenter pipeline, signed with the global
 * auth code. The result is delivered through CoupleApiCallback's hooks. onBegin and onEnd bracket
 * the request with loading, onSuccess passes the data or the server msg, and onWrong shows the
 * error text.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.view.CoupleScheduleDetailedView;
import com.ixlavia.couple.network.CoupleApiCallback;

/**
 * Presenter for a schedule's detail, which the server answers with the task detail bean.
 */
public class CoupleScheduleDetailedPresenter extends CoupleBasePresenter<CoupleScheduleDetailedView> {
    public CoupleScheduleDetailedPresenter(CoupleScheduleDetailedView view) {
        // Attaching in the constructor gets apiStores ready before any request and requires the
        // view to be a Context.
        attachView(view);
    }

    public void getAgentDetailed(String scheduleId) {
        addSubscription(apiStores.getAgentDetailed(CoupleGlobal.getAuthCode(), scheduleId),
                new CoupleApiCallback<CoupleBaseBean<CoupleAgentDetailedBean>>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean<CoupleAgentDetailedBean> bean) {
                // Only code 200 hands bean.data to the view; any other code shows bean.msg.
                if (bean.code == 200) {
                    mvpView.addAgentDetailed(bean.data);
                } else {
                    mvpView.showError(bean.msg);
                }
            }

            @Override
            public void onWrong(int i, String msg) {
                // Transport or parse failures show just the message text.
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                // Paired with onBegin so that loading is hidden after either outcome.
                mvpView.hideLoading();
            }
        });
    }
}
