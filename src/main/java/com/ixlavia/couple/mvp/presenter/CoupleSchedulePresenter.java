/*
 * Fetches the schedules of a time range in one request through the CoupleBasePresenter pipeline.
 * On code 200 it hands the page's records to the view; otherwise it shows the server msg. onBegin
 * and onEnd wrap the request with loading, and onWrong shows the failure text.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CouplePageBean;
import com.ixlavia.couple.mvp.model.bean.CoupleScheduleBean;
import com.ixlavia.couple.mvp.view.CoupleScheduleView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.util.List;

/**
 * Presenter for the schedule calendar: one day's schedules at a time.
 */
public class CoupleSchedulePresenter extends CoupleBasePresenter<CoupleScheduleView> {
    public CoupleSchedulePresenter(CoupleScheduleView view) {
        // Attaching here sets up apiStores and requires the view to be a Context.
        attachView(view);
    }

    /**
     * Loads the schedules between the two Unix-second times in one page of 99, of every type.
     */
    public void getScheduleList(String startTime, String endTime) {
        // After the auth code come page "1", size "99", the two times and an empty type filter. A
        // range holding more than 99 schedules therefore shows only the first 99.
        addSubscription(apiStores.getScheduleList(CoupleGlobal.getAuthCode(), "1", "99", startTime, endTime, ""),
                new CoupleApiCallback<CoupleBaseBean<CouplePageBean<List<CoupleScheduleBean>>>>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean<CouplePageBean<List<CoupleScheduleBean>>> bean) {
                if (bean.code == 200) {
                    // The view gets just the records list; the page bean's other fields stay here.
                    mvpView.addScheduleData(bean.data.records);
                } else {
                    mvpView.showError(bean.msg);
                }
            }

            @Override
            public void onWrong(int i, String msg) {
                // A failed request shows only its message text.
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }
}
