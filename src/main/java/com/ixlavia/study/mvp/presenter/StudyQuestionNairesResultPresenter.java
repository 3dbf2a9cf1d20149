/*
 * Loads a questionnaire for its results screen and passes the view the question–option pairs
 * together with the first questionnaire's DynaStuCount. Pairing goes through
 * StudyQuestionNairesPresenter.topicOpts, so both screens group options under questions the same
 * way.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesResultContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyQuestionNairesResultPresenter extends BasePresenter<StudyQuestionNairesResultContract.Model, StudyQuestionNairesResultContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyQuestionNairesResultPresenter(StudyQuestionNairesResultContract.Model model, StudyQuestionNairesResultContract.View rootView) {
        super(model, rootView);
    }

    public void getQuestionNaires(String actId, String taskId, String actType) {
        // Retries the fetch and shows no loading indicator. There is no onError override, so a
        // final failure is only reported by the error handler and the view gets no callback.
        mModel.getQuestionNaires(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyQuestionNairesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyQuestionNairesBean> list) {
                        StudyQuestionNairesBean bean = list != null && list.size() > 0 ? list.get(0) : null;
                        // With an empty or null list the view still gets a call, with an empty
                        // pairing and a null count.
                        mRootView.getQuestionNairesDone(StudyQuestionNairesPresenter.topicOpts(bean), bean != null ? bean.getDynaStuCount() : null);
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
