/*
 * Fetches one user's task list through the injected model and hands it to the view. getTask runs
 * the request off the main thread, retries failed attempts, delivers the result on the main thread
 * and stops once the view's lifecycle ends. A successful reply goes to addTaskList. A null or
 * unsuccessful reply, or a request that still fails after the retries, goes to getError with a
 * message.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMTaskContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.jess.arms.di.scope.FragmentScope;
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

/**
 * Loads the pending or done tasks of IMTaskContract.View.
 */
@FragmentScope
public class IMTaskPresenter extends BasePresenter<IMTaskContract.Model, IMTaskContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IMTaskPresenter(IMTaskContract.Model model, IMTaskContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; the injected references are then dropped, so the
        // presenter keeps none of them after the screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * userId, status and haveFinish reach the model unchanged. The upper subscribeOn is nearest
     * the source, so the request runs on an io thread. RetryWithDelay resubscribes up to 3 times,
     * 2 seconds apart, and results come back on the main thread.
     */
    public void getTask(String userId, String status, boolean haveFinish) {
        mModel.getTask(userId, status, haveFinish)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<TaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<TaskBean>> basebean) {
                        // A null reply shows the fixed busy text, and an unsuccessful reply shows
                        // the host's own message. On success the content list goes to the view as
                        // it is.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addTaskList(basebean.getContent());
                        } else {
                            mRootView.getError(basebean == null ? "系统繁忙，请稍后重试......" : basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so a failure after the retries
                        // reaches the view as the fixed busy text and skips the shared
                        // RxErrorHandler.
                        mRootView.getError("系统繁忙，请稍后重试......");
                    }
                });
    }

}
