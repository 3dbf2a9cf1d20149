/*
 * Sends a finished practice's answers to the server and reports the outcome to the practice
 * screen. submitAns runs the model request on an I/O thread and shows a loading indicator while it
 * runs. The indicator is hidden when the stream ends either way, and the result is handled on the
 * main thread. A bean whose IS_SUCCEED is "Y" goes to submitClack; any other bean, or a request
 * error, ends in submitFaild.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyPracticeDoContract;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyPracticeDoPresenter extends BasePresenter<StudyPracticeDoContract.Model, StudyPracticeDoContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyPracticeDoPresenter(StudyPracticeDoContract.Model model, StudyPracticeDoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No retry step is chained here, so one call sends the answers once and a failed request goes
     * straight to onError.
     */
    public void submitAns(String actId, String taskId, String userId, String ids, String json) {
        mModel.submitTestAns(actId, taskId, userId, ids, json)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyExamSubmitAnsResultBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyExamSubmitAnsResultBean bean) {
                        // Only the exact text "Y" counts as success; a null flag, "N" or any other
                        // value takes the failure branch.
                        if ("Y".equals(bean.getIS_SUCCEED())) {
                            mRootView.submitClack(bean);
                        } else {
                            // Shows the server's ERROR_REASON when it has text, otherwise the
                            // generic api_error string, before telling the view the submit failed.
                            mRootView.showMessage(TextUtils.isEmpty(bean.getERROR_REASON()) ? mApplication.getString(R.string.api_error) : bean.getERROR_REASON());
                            mRootView.submitFaild();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected error handler report the throwable.
                        // submitFaild then gives the view the same failure callback as a rejected
                        // answer.
                        super.onError(t);
                        mRootView.submitFaild();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
