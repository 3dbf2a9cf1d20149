/*
 * Fetches one page of a group's members, filtered by keywords, and hands the result to the view on
 * the main thread. The view calls getGroupMembers. The model's observable then runs on an io
 * thread with retries, and the outcome ends in either getGroupMembersDone or showError. onDestroy
 * lets the base class tear down first and then drops the injected helpers.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMChatRecordSelectTeacherContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the group members to pick a teacher from, for IMChatRecordSelectTeacherContract.View.
 */
@ActivityScope
public class IMChatRecordSelectTeacherPresenter extends BasePresenter<IMChatRecordSelectTeacherContract.Model, IMChatRecordSelectTeacherContract.View> {
    /**
     * Handed to the subscriber below. Because onError is overridden there without calling up,
     * request failures go to the view rather than to this handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IMChatRecordSelectTeacherPresenter(IMChatRecordSelectTeacherContract.Model model, IMChatRecordSelectTeacherContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while the references are still set. After that the presenter
        // holds none of the injected objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * pageNo and pageSize are forwarded unchanged and nothing is remembered between calls, so the
     * caller must track which page comes next.
     */
    public void getGroupMembers(String groupId, int pageNo, int pageSize, String keyWords) {
        // The io subscribeOn sits nearest the source, so that is where the request runs; the later
        // main-thread subscribeOn does not move it. RetryWithDelay(3, 2) resubscribes up to three
        // times, two seconds apart: four attempts in all, about six seconds of waiting before
        // onError. observeOn returns results to the main thread, and the lifecycle binding stops
        // delivery once the view is destroyed.
        mModel.getGroupMembers(groupId, pageNo, pageSize, keyWords)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<ImGroupMembersBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<ImGroupMembersBean> basebean) {
                        // A null body and a body whose isSuccess is false both get the same
                        // showError as a transport failure, so the view cannot tell the three
                        // apart.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.getGroupMembersDone(basebean.getContent());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showError();
                    }
                });
    }

}
