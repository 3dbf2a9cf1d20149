/*
 * Loads a practice for the result screen the same way the practice screen does, and hands the
 * parsed bean and integrated questions to this view. getPracticeInfo fetches the raw JSON with
 * retries and a loading indicator, then reuses StudyPracticePresenter.parsePractice so both
 * screens read the answer identically. An empty answer shows the API error text; a parse failure
 * shows a fixed unknown-error message.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyPracticeResultContract;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyPracticeResultPresenter extends BasePresenter<StudyPracticeResultContract.Model, StudyPracticeResultContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyPracticeResultPresenter(StudyPracticeResultContract.Model model, StudyPracticeResultContract.View rootView) {
        super(model, rootView);
    }

    public void getPracticeInfo(String actId, String taskId, String doAgain) {
        mModel.getPracticeInfo(actId, taskId, doAgain)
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
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String dataJson) {
                        // Returning here skips parsing; the view then receives only the message
                        // and no getPracticeDone call.
                        if (TextUtils.isEmpty(dataJson)) {
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                            return;
                        }
                        ArrayList<StudyIntegratedBean> integratedList = new ArrayList<>();
                        StudyPracticeBean bean;
                        try {
                            // The shared parser fills integratedList in place and returns the
                            // bean; both are discarded if it throws.
                            bean = StudyPracticePresenter.parsePractice(dataJson, integratedList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.showMessage("未知错误");
                            return;
                        }
                        mRootView.getPracticeDone(bean, integratedList);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected helpers are nulled so this presenter
        // stops referencing them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
