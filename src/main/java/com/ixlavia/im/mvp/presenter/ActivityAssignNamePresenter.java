/*
 * Loads the task list for one course and passes it to the view. getTask asks the model for a
 * wrapped task list, runs the call on the io scheduler with retries and delivers results on the
 * main thread. The subscription is bound to the view's lifecycle. A successful wrapper passes its
 * content to addTaskList, while a failed wrapper or a stream error reaches the view as a message
 * through getError. The injected helper fields are set after construction and cleared in
 * onDestroy.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ActivityAssignNamePresenter extends BasePresenter<ActivityAssignNameContract.Model, ActivityAssignNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ActivityAssignNamePresenter(ActivityAssignNameContract.Model model, ActivityAssignNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected helpers only after the base teardown has run, so the destroyed
        // presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getTask(String courseId,String upUid,boolean isTeacher) {
        // The model call runs on the io scheduler, because the subscribeOn nearest the source
        // decides where the source is subscribed. The later subscribeOn(mainThread) only governs
        // the doOnSubscribe step above it. RetryWithDelay(3, 2) resubscribes after an error up to
        // three times, two seconds apart, before the error reaches onError.
        mModel.getTask(courseId,upUid,isTeacher)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<TaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<TaskBean>> basebean) {
                        // A successful wrapper hands its content list to the view. A wrapper that
                        // reports failure shows its own message instead.
                        if(basebean != null){
                            if(basebean.isSuccess()){
                                mRootView.addTaskList(basebean.getContent());
                            }else{
                                mRootView.getError(basebean.getMessage());
                            }
                        }else{
                            mRootView.getError(basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so once retries are used up every
                        // stream failure shows the same fixed busy message and does not pass
                        // through mErrorHandler.
                        mRootView.getError("系统繁忙，请稍后重试......");
                    }
                });
    }

}
