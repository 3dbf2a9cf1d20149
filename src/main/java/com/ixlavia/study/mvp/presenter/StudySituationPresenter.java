/*
 * Loads the user's study status for a fragment and gives the first entry to the view. The request
 * runs on an IO thread with three retries and delivers on the main thread. It shows no loading
 * indicator and is disposed with the fragment's lifecycle. Failures reach only the global error
 * handler, so the view is not told of them.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudySituationContract;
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

/**
 * Fragment-scoped, so one instance lives as long as the fragment's component.
 */
@FragmentScope
public class StudySituationPresenter extends BasePresenter<StudySituationContract.Model, StudySituationContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudySituationPresenter(StudySituationContract.Model model, StudySituationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Can be called again to refresh. An empty or null answer gives getSituationDone a null, which
     * the view must handle.
     */
    public void getSituation() {
        // RetryWithDelay allows three more tries, two seconds apart, before the error handler sees
        // a failure.
        mModel.getSituation()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudySituationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudySituationBean> data) {
                        // The study status is the first element of the answer.
                        mRootView.getSituationDone(data != null && data.size() > 0 ? data.get(0) : null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after the base teardown releases the injected helpers with the fragment.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
