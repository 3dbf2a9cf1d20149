/*
 * Submits a finished exam and a self-rating, each as one request whose outcome returns to the
 * view. submitAns sends the answers without any retry step and reads only the first element of the
 * reply. If that element's IS_SUCCEED is "Y", the element goes to submitClack; otherwise its
 * ERROR_REASON, or the app's generic API error text, is shown as a message. submitAuto first lets
 * the model decide whether a request is needed at all, then reports a plain true or false through
 * submitAutoDone, with false on error too. Both show the loading indicator while their request is
 * open and are bound to the view's lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyExamDoContract;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyAutoResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyExamDoPresenter extends BasePresenter<StudyExamDoContract.Model, StudyExamDoContract.View> {

    /**
     * Shared handler that receives failures from both submit requests.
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
    public StudyExamDoPresenter(StudyExamDoContract.Model model, StudyExamDoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 交卷：参数按StudyExamDoModel.submitAns的顺序原样传入
     */
    public void submitAns(String actId, String taskId, String doAgain, String workUserId, String qaIdsStr,
                          String qualified, String isSon, String workType, String rWorkUserId,
                          String workPoint, String allWorkPoint, String ansJson) {
        // There is no retryWhen step in this chain, so a failed submission is sent once and its
        // error goes straight to the shared handler.
        mModel.submitAns(actId, taskId, doAgain, workUserId, qaIdsStr, qualified, isSon, workType,
                rWorkUserId, workPoint, allWorkPoint, ansJson)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyExamSubmitAnsResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyExamSubmitAnsResultBean> list) {
                        // Success needs a non-empty list whose first element reports exactly "Y".
                        // Any other flag, or an empty list, takes the message branch.
                        if (list != null && list.size() > 0 && "Y".equals(list.get(0).getIS_SUCCEED())) {
                            mRootView.submitClack(list.get(0));
                        } else {
                            // The reason is read only from the first element. For example,
                            // [{IS_SUCCEED:"N", ERROR_REASON:""}] shows the api_error string,
                            // because TextUtils treats an empty reason the same as a missing one.
                            String reason = list != null && list.size() > 0 ? list.get(0).getERROR_REASON() : null;
                            mRootView.showMessage(TextUtils.isEmpty(reason) ? mApplication.getString(R.string.api_error) : reason);
                        }
                    }
                });
    }

    /**
     * 提交自评
     */
    public void submitAuto(String taskId, String actId, String workUserId, String qualified,
                           String workPoint, List<StudyRatingBean> ratings, String workResultIds) {
        // Ratings and result ids are handed to the model as given; this method does not check or
        // reshape them.
        Observable<List<StudyAutoResultBean>> observable = mModel.submitRating(taskId, actId, workUserId,
                qualified, workPoint, ratings, workResultIds);
        if (observable == null) return;//无需自评的题目（Model已提示）
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyAutoResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyAutoResultBean> list) {
                        // The flag is true only for a non-empty list whose first element reports
                        // "Y". Any later elements are ignored.
                        mRootView.submitAutoDone(list != null && list.size() > 0 && "Y".equals(list.get(0).getIS_SUCCEED()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The failure path also calls submitAutoDone(false), so the view is
                        // answered on both the success and the error path.
                        mRootView.submitAutoDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base class has run its teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
