/*
 * Sends one page-visit record to the server through StudySectionService.monitorAct, URL-encoding
 * the titles and user name first and ignoring the reply.
 */
package com.ixlavia.study.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.api.service.StudySectionService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StudyStatisticsTool {

    /**
     * The two titles and the global user name are each encoded only when non-null, so a null is
     * passed on as null; activityId and classId are passed unencoded. For example, a title of "课程"
     * becomes "%E8%AF%BE%E7%A8%8B".
     */
    public void addData(Context mContext, String activityId, String mTitle, String fromTitle, String classId) {
        RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        String userName = StudyConstants.userName;
        try {
            if (fromTitle != null)
                fromTitle = URLEncoder.encode(fromTitle, "utf-8");
            if (mTitle != null)
                mTitle = URLEncoder.encode(mTitle, "utf-8");
            if (userName != null)
                userName = URLEncoder.encode(userName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding failed partway, the fields already encoded would stay encoded and the
            // rest would be sent as they are.
            e.printStackTrace();
        }
        // The request runs on the io scheduler with up to 3 retries two seconds apart. addData
        // returns at once, the reply is discarded, and errors go to the app's RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(StudySectionService.class)
                .monitorAct(StudyConstants.chooseId, "0", "1", activityId,
                        mTitle, fromTitle, userName,
                        StudyConstants.SessionId, classId, "APP038", "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String data) {

                    }
                });
    }
}
