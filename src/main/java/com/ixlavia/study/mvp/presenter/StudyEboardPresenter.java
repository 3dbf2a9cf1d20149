/*
 * Backs an activity-scoped board screen with three model calls: fetch the board info, save the
 * time spent, and save progress. Each call runs on io, retries up to 3 times 2 seconds apart,
 * shows the loading indicator, and is tied to the view's lifecycle. The two save calls map the
 * server's text answer to a boolean. A non-empty text gives true, while an empty text or a final
 * error gives false. A failed fetch reaches only the shared error handler.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyEboardBean;
import android.text.TextUtils;
import com.ixlavia.study.mvp.contract.StudyEboardContract;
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

@ActivityScope
public class StudyEboardPresenter extends BasePresenter<StudyEboardContract.Model, StudyEboardContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyEboardPresenter(StudyEboardContract.Model model, StudyEboardContract.View rootView) {
        super(model, rootView);
    }

    public void getEboardInfo(String actId, String taskId, String actType) {
        mModel.getEboardInfo(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guards against a view released before the stream finishes.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyEboardBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyEboardBean data) {
                        // The bean goes to the view unchanged. On a final error getEboardInfoDone
                        // is not called.
                        mRootView.getEboardInfoDone(data);
                    }
                });
    }

    /**
     * boardTime is passed to the model as given. The result arrives only through
     * updateEboardTimeDone.
     */
    public void updateBoardTime(String actId, String taskId, String boardTime) {
        mModel.updateBoardTime(actId, taskId, boardTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator after success, error or disposal, if the view is still
                    // attached.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // TextUtils.isEmpty treats null and "" alike. So "" gives false, and any other
                    // text, such as "0", gives true.
                    @Override
                    public void onNext(String data) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateEboardTimeDone(!TextUtils.isEmpty(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler has seen the error, the view gets false, the
                        // same as an empty answer.
                        mRootView.updateEboardTimeDone(false);
                    }
                });
    }

    /**
     * Seven text values go to the model unchanged. Nothing here parses or checks the percent or
     * point values.
     */
    public void updateBoardProgress(String actId, String taskId, String stuActPercent, String oldOver, String nowPoint,
                                    String oldPoint, String needPoint) {
        mModel.updateBoardProgress(actId, taskId, stuActPercent, oldOver, nowPoint, oldPoint, needPoint)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The null check covers a view already released when the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // An empty answer gives false. Any non-empty text gives true, whatever it
                    // says.
                    @Override
                    public void onNext(String data) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateEboardDone(!TextUtils.isEmpty(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A final error is reported to the view as false, after the shared
                        // handler.
                        mRootView.updateEboardDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected fields are cleared only after the base class's teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
