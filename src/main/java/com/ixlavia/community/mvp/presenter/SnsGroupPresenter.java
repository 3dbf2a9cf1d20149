/*
 * Loads one page of groups for a fragment-scoped view. getGroupData asks the model for that page
 * on an IO thread, retries failures, and delivers the result on the main thread while the view is
 * alive. A successful reply's data goes to addData. A null reply, a refused reply or a final error
 * all end in getError, so each call that is not disposed gets exactly one answer.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsGroupContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * 小组: pages through the groups.
 */
@FragmentScope
public class SnsGroupPresenter extends BasePresenter<SnsGroupContract.Model, SnsGroupContract.View> {
    /**
     * Injected by the framework after construction; each subscriber below is built from it, and
     * onDestroy drops it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsGroupPresenter(SnsGroupContract.Model model, SnsGroupContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; the injected references are then dropped so the
        // presenter keeps none of them past the view's life.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getGroupData(int page) {
        // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart. A page that
        // fails four times in a row therefore reaches onError only after about six seconds of
        // waiting. The page number goes to the model unchanged.
        mModel.getGroupData(page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsGroupDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsGroupDataBean> bean) {
                        // A null reply is treated like a refused one, so both fall through to
                        // getError.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler handle the error before
                        // the view is told.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }
}
