/*
 * Sends a schedule to the server, either as a new entry or as an edit of an existing one, and
 * reports the outcome to the attached view. Both paths build the same body type and differ only in
 * the id argument. Both show loading in onBegin, hide it in onEnd and treat only a body code of
 * 200 as success.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.body.CoupleAddScheduleBody;
import com.ixlavia.couple.mvp.view.CoupleAddScheduleView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.util.List;

public class CoupleAddSchedulePresenter extends CoupleBasePresenter<CoupleAddScheduleView> {
    public CoupleAddSchedulePresenter(CoupleAddScheduleView mvpView) {
        attachView(mvpView);
    }

    public void addSchedule(String title, String summary, List<String> members, String startTime, String endTime, int type, String address, List<String> files) {
        // This overload takes members plus start and end times, unlike the agent form's reminder,
        // alarm and tag lists.
        CoupleAddScheduleBody body = new CoupleAddScheduleBody(CoupleGlobal.getAuthCode(), title, summary, members, startTime, endTime, type, address, files);
        addSubscription(apiStores.addSchedule(body), new CoupleApiCallback<CoupleBaseBean>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean model) {
                // A non-200 code means the request reached the server and got an answer, but it is
                // treated as an error and the server's msg is shown.
                if (model.code == 200) {
                    mvpView.addSuccess();
                } else {
                    mvpView.showError(model.msg);
                }
            }

            @Override
            public void onWrong(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }

    public void updateSchedule(String id, String title, String summary, List<String> members, String startTime, String endTime, int type, String address, List<String> files) {
        // Takes the same fields as addSchedule with the schedule id inserted second, which selects
        // the update overload of the body.
        CoupleAddScheduleBody body = new CoupleAddScheduleBody(CoupleGlobal.getAuthCode(), id, title, summary, members, startTime, endTime, type, address, files);
        addSubscription(apiStores.updateSchedule(body), new CoupleApiCallback<CoupleBaseBean>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean model) {
                if (model.code == 200) {
                    // An update also reports success through addSuccess, so the view handles an
                    // add and an edit the same way.
                    mvpView.addSuccess();
                } else {
                    mvpView.showError(model.msg);
                }
            }

            @Override
            public void onWrong(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }
}
