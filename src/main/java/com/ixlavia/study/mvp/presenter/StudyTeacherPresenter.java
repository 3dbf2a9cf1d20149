/*
 * Fetches the teacher list as raw text and parses it into beans here, in the presenter. The
 * request runs on an IO thread with retries and shows a loading indicator on the main thread until
 * it ends. onNext accepts either a bare JSON array or an object holding a data array. A parse
 * failure and a network failure both end in showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlavia.study.mvp.model.bean.StudyTeacherBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudyTeacherContract;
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
public class StudyTeacherPresenter extends BasePresenter<StudyTeacherContract.Model, StudyTeacherContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyTeacherPresenter(StudyTeacherContract.Model model, StudyTeacherContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The model returns the answer as a string, so the shape check and the Gson mapping both
     * happen in onNext.
     */
    public void getTeacher() {
        // Three retries two seconds apart come first; the main-thread subscribeOn runs showLoading
        // on the UI thread.
        mModel.getTeacher()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The null check covers a stream that ends after the view is released.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The teachers are the "data" array of the answer (or the answer itself when it is an array).
                        try {
                            // Trimming lets leading whitespace still be detected as an array. A
                            // null answer throws here and ends in showError.
                            String json = data.trim();
                            // For example, "[{...}]" is parsed directly, while {"data":[...]}
                            // takes its data array. An object without a data array gives null and
                            // so reaches getTeacherDone as null.
                            JSONArray array = json.startsWith("[") ? new JSONArray(json) : new JSONObject(json).optJSONArray("data");
                            // Gson needs the TypeToken to keep the List element type, which would
                            // otherwise be lost at runtime.
                            List<StudyTeacherBean> teachers = array == null ? null : new Gson().fromJson(array.toString(),
                                    new TypeToken<List<StudyTeacherBean>>() {
                                    }.getType());
                            mRootView.getTeacherDone(teachers);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs only when the request itself fails after its retries, not on parse
                        // errors.
                        super.onError(t);
                        mRootView.showError();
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
