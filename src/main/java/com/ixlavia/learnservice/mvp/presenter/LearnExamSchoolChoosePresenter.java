/*
 * Pages through exam points with retries and saves one choice without retries, reporting each
 * outcome to the view. getExaminationPoint pulls the content list out of the answer's page info,
 * and any failure falls back to showError. saveExaminationPoint reduces every outcome to a true or
 * false for savePointDone. Both chains run the request on io, show loading on the main thread at
 * subscribe, hide it when the stream ends, and are disposed with the view's lifecycle.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolChooseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointInfoDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnSaveExamPointBean;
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
 * Searches the exam points of a batch and saves the chosen one.
 */
@ActivityScope
public class LearnExamSchoolChoosePresenter extends BasePresenter<LearnExamSchoolChooseContract.Model, LearnExamSchoolChooseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamSchoolChoosePresenter(LearnExamSchoolChooseContract.Model model, LearnExamSchoolChooseContract.View rootView) {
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
     * One page of exam points for the area filters; the points go to the screen.
     */
    public void getExaminationPoint(String studentId, String examBatchCode, String examType, String provinceName, String cityName, String districtName, String pointName, String pageNumber, String pageSize) {
        // All nine arguments, page number and size included, are strings passed to the model
        // unchanged. No paging state is kept here, so the caller must track which page to ask for
        // next. A failing page is tried 4 times, 2 seconds apart.
        mModel.getExaminationPoint(studentId, examBatchCode, examType, provinceName, cityName, districtName, pointName, pageNumber, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnPointInfoDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnPointInfoDataBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Three nullable steps are checked in order. A null data or a null
                            // page info yields a null list; otherwise getContent is passed. For
                            // example, a successful answer whose data has no page info gives
                            // getExaminationPointDone(null), not showError.
                            mRootView.getExaminationPointDone(bean.getData() == null || bean.getData().getPageInfo() == null ? null : bean.getData().getPageInfo().getContent());
                        } else {
                            // A null answer or isSuccess false shows the error state, the same as
                            // a transport failure.
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError();
                    }
                });
    }

    /**
     * Saves the chosen point, once; the screen is told only whether it worked.
     */
    public void saveExaminationPoint(String studentId, String examBatchCode, String examPointId) {
        // No retryWhen here, so one failed attempt goes straight to onError.
        mModel.saveExaminationPoint(studentId, examBatchCode, examPointId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnSaveExamPointBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnSaveExamPointBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The answer's data is not read; only success decides the flag.
                            mRootView.savePointDone(true);
                        } else {
                            // A null or unsuccessful answer maps to false, and the server's
                            // message is dropped.
                            mRootView.savePointDone(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure also gives false, so the view cannot tell it apart
                        // from a rejected save.
                        mRootView.savePointDone(false);
                    }
                });
    }
}
