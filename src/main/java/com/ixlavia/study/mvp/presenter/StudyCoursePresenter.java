/*
 * Drives a course fragment through four model calls: the course period list, the user's study
 * situation, a config layer chosen by type code, and a study status sync. Only getCoursePeriod
 * shows a loading indicator or tells the view about an error. The other three report failures only
 * to the shared RxErrorHandler through ErrorHandleSubscriber. Each request runs on io, retries up
 * to 3 times 2 seconds apart, and is tied to the view's lifecycle. The view gets results on the
 * main thread.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodGsonBean;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudyCourseContract;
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

@FragmentScope
public class StudyCoursePresenter extends BasePresenter<StudyCourseContract.Model, StudyCourseContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCoursePresenter(StudyCourseContract.Model model, StudyCourseContract.View rootView) {
        super(model, rootView);
    }

    public void getCoursePeriod() {
        mModel.getCoursePeriod()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may already be released when the stream ends, so it is checked
                    // before hiding the indicator.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyCoursePeriodGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyCoursePeriodGsonBean data) {
                        // A null bean gives null. Otherwise only RESULT_LIST is handed to
                        // coursePeriodDone.
                        mRootView.coursePeriodDone(data != null ? data.getRESULT_LIST() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error goes to the shared handler first, then the view shows its
                        // error state.
                        mRootView.showError();
                    }
                });
    }

    public void getSituation() {
        // This call has no loading indicator and no doFinally, so it never touches the indicator
        // that getCoursePeriod manages. On a final failure only the shared handler is told, and
        // getSituationDone is not called.
        mModel.getSituation()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudySituationBean>>(mErrorHandler) {
                    // Both a null and an empty list give the view null. With two entries, the
                    // second one is ignored.
                    @Override
                    public void onNext(List<StudySituationBean> data) {
                        // The study status is the first element of the answer.
                        mRootView.getSituationDone(data != null && data.size() > 0 ? data.get(0) : null);
                    }
                });
    }

    public void appConfigLayer(String typeCode) {
        // The type code is passed straight to the model. Only the data part of the StudyStatusBean
        // wrapper reaches appConfigLayerDone. A failure after 3 retries goes only to the shared
        // handler.
        mModel.appConfigLayer(typeCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyStatusBean<StudyConfigLayerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(StudyStatusBean<StudyConfigLayerBean> data) {
                        // The layer's switch; an answer without data leaves the screen's default.
                        mRootView.appConfigLayerDone(data != null ? data.getData() : null);
                    }
                });
    }

    public void syncStudyStatus(String chooseId, String progress, String date) {
        // The chosen id, progress and date go to the model unchanged. Because of retryWhen, a
        // failed request is sent again up to 3 times. The view is told neither of success nor of a
        // final failure.
        mModel.syncStudyStatus(chooseId, progress, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyStatusBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyStatusBean data) {
                        // The finished course is reported to the platform; nothing is shown.
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected helpers are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
