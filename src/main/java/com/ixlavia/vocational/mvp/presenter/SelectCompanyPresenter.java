/*
 * Fetches the partner companies that match a search keyword and hands the result to the view. When
 * the server answers with a failed status or no data, or the request fails after its retries, the
 * view is put in its error state instead. No loading view is shown during the search.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.SelectCompanyContract;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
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
 * Presenter for the company picker: searches the partner companies.
 */
@ActivityScope
public class SelectCompanyPresenter extends BasePresenter<SelectCompanyContract.Model, SelectCompanyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SelectCompanyPresenter(SelectCompanyContract.Model model, SelectCompanyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getCompanyList(String keyword) {
        // Each call starts its own request; one already running is not cancelled and keeps going
        // until the view's lifecycle ends.
        mModel.getCompanyList(keyword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CoopCompanyDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CoopCompanyDataBean> bean) {
                        if (bean != null) {
                            // Status 1 with null data counts as failure, just like a non-1 status.
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                mRootView.getCompanyListDone(bean.getData());
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            // A null body is the only case that shows a message instead of the
                            // error state.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super keeps the handler's usual reporting; showError follows once the 3
                        // retries are spent.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showError();
                        }
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
