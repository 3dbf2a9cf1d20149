/*
 * Loads one student's classes through the model and passes them to the view, or passes an error
 * message instead. The call runs on an io thread, is retried on failure, returns on the main
 * thread and is dropped once the view's lifecycle ends. addMyClass and getMyClassError are the
 * view's only two outcomes.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImMyClassContract;
import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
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
 * Loads the student's classes with their members for ImMyClassContract.View.
 */
@FragmentScope
public class ImMyClassPresenter extends BasePresenter<ImMyClassContract.Model, ImMyClassContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ImMyClassPresenter(ImMyClassContract.Model model, ImMyClassContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base class teardown, the injected references are cleared so the presenter
        // holds none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The student id goes to the model unchanged. The first subscribeOn is nearest the source, so
     * the request subscribes on io even though a later subscribeOn names the main thread. Up to 3
     * retries follow, 2 seconds apart.
     */
    public void getMyClass(String studentId) {
        mModel.getMyClass(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMDataBaseBean<List<IMMyClassDataBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMDataBaseBean<List<IMMyClassDataBean>> basebean) {
                        // A successful reply passes its data list straight to addMyClass, even
                        // when that list is null. A null reply gets the fixed busy text, and an
                        // unsuccessful one gets the host's message.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addMyClass(basebean.getData());
                        } else {
                            mRootView.getMyClassError(basebean == null ? "系统繁忙，请稍后重试......" : basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not calling super keeps the failure out of the shared RxErrorHandler;
                        // the view gets the same busy text as for a null reply.
                        mRootView.getMyClassError("系统繁忙，请稍后重试......");
                    }
                });
    }

}
