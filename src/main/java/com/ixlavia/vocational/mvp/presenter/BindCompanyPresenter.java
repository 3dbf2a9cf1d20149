/*
 * Backs a company-binding screen with two requests. getCompanyList looks up companies for a
 * keyword and passes the data to the view, and bindCompany sends the chosen name and reports
 * success. The search runs without the loader and turns a refused reply and a network error alike
 * into showError. The bind shows the loader and, when refused, surfaces the server's message.
 * Status 1 means success in both replies.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.BindCompanyContract;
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
 * Presenter for binding a company: searches the partner companies and binds the chosen one.
 */
@ActivityScope
public class BindCompanyPresenter extends BasePresenter<BindCompanyContract.Model, BindCompanyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindCompanyPresenter(BindCompanyContract.Model model, BindCompanyContract.View rootView) {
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

    /**
     * No doOnSubscribe or doFinally here, so the search shows no loader. Up to 3 retries, 2
     * seconds apart, happen before the view hears anything.
     */
    public void getCompanyList(String keyword) {
        mModel.getCompanyList(keyword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CoopCompanyDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CoopCompanyDataBean> bean) {
                        if (bean != null) {
                            // Status 1 with null data still counts as a failure, so
                            // getCompanyListDone never receives null from this branch.
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                mRootView.getCompanyListDone(bean.getData());
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            // A null reply, unlike a refused one, shows a text instead of calling
                            // showError, so the error state is not entered in that case.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler first. showError then
                        // puts the view in the same state a refused reply does, and the null check
                        // guards a view already released.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showError();
                        }
                    }
                });
    }

    /**
     * The request runs on io while the later subscribeOn moves showLoading to the main thread.
     * retryWhen sits above doOnSubscribe, so retries do not call showLoading again. doFinally
     * hides the loader on success, error or disposal.
     */
    public void bindCompany(String companyName) {
        mModel.bindCompany(companyName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            // Unlike the search, a refused bind shows the server's message rather
                            // than calling showError.
                            if (bean.getStatus() == 1) {
                                mRootView.bindCompanyDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
