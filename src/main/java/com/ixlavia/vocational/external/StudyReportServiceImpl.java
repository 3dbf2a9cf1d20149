/*
 * Sends a study-activity record to the backend through the app's Retrofit AppService whenever a
 * logged-in user triggers a report. init must run first, because studyReport reads the stored
 * context to reach the app component, its repository manager and its error handler. Nothing from
 * the response is used.
 */
package com.ixlavia.vocational.external;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonservice.app.service.StudyReportService;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@Route(path = "/app/Study_Report")
public class StudyReportServiceImpl implements StudyReportService {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void studyReport(String module_name, String page_name, String action, long duration, long start_time, long end_time) {
        // Reports from a user who is not logged in are dropped without any request.
        if (User.getInstance().isLogin()) {
            // Sends the user's ucid and company id plus the fixed platform string android; the
            // request is subscribed on the io scheduler, a failure is retried up to 3 times with 2
            // seconds between tries, and any remaining error goes to the app's rxErrorHandler.
            ArmsUtils.obtainAppComponentFromContext(mContext)
                    .repositoryManager()
                    .obtainRetrofitService(AppService.class)
                    .exceptionReport(User.getInstance().getUcid(), User.getInstance().getCompanyId(), module_name,
                            "android", start_time, end_time, duration, page_name, action)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {

                    })
                    .subscribe(new ErrorHandleSubscriber<HostBean>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {

                        // The returned HostBean is ignored.
                        @Override
                        public void onNext(HostBean data) {

                        }
                    });
        }

    }
}
