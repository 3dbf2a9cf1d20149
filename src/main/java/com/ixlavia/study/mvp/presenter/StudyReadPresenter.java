/*
 * Fetches reading material for a task and records that the reading was done. getReadInfo shows a
 * loading indicator, takes the first entry of the returned list and hands it to the view.
 * updateReadAct sends the update without showing a loader and reports a boolean through
 * updateReadDone: false on an empty answer or an error.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyReadBean;
import android.text.TextUtils;
import java.util.List;
import com.ixlavia.study.mvp.contract.StudyReadContract;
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
public class StudyReadPresenter extends BasePresenter<StudyReadContract.Model, StudyReadContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyReadPresenter(StudyReadContract.Model model, StudyReadContract.View rootView) {
        super(model, rootView);
    }

    /**
     * actType is passed on with actId and taskId, and the view gets getReadInfoDone only when a
     * usable first entry exists.
     */
    public void getReadInfo(String actId, String taskId, String actType) {
        mModel.getReadInfo(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyReadBean>>(mErrorHandler) {
                    // An empty list, a null list or a null first entry produces no callback at
                    // all, and there is no onError override here either.
                    @Override
                    public void onNext(List<StudyReadBean> data) {
                        // The material is the first entry of the list.
                        if (data != null && data.size() > 0 && data.get(0) != null) {
                            mRootView.getReadInfoDone(data.get(0));
                        }
                    }
                });
    }

    /**
     * The update is retried like the fetch, and its outcome always reaches the view as a boolean,
     * from onNext or onError.
     */
    public void updateReadAct(String actId, String taskId, String actType) {
        // The empty doOnSubscribe means no loading indicator is shown for this call, though
        // doFinally still calls hideLoading when the stream ends.
        mModel.updateReadAct(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // An empty or null text is passed as false, the same result as a failed
                    // request.
                    @Override
                    public void onNext(String data) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateReadDone(!TextUtils.isEmpty(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the throwable first, and the view then
                        // receives false.
                        super.onError(t);
                        mRootView.updateReadDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected helpers are nulled so this presenter
        // stops referencing them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
