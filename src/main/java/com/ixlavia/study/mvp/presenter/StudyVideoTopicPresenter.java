/*
 * Loads the questions shown during a video and turns them into one list, ordered by playback time.
 * The request runs on an IO thread with retries and delivers on the main thread. In onNext,
 * toTopicOptions merges the three question lists, attaches each question's options and sorts by
 * time, with the help of time. The result goes to getVideoTopicDone, and failures go to showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapOptionBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapTopicBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoParentBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.ixlavia.study.mvp.contract.StudyVideoTopicContract;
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
public class StudyVideoTopicPresenter extends BasePresenter<StudyVideoTopicContract.Model, StudyVideoTopicContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyVideoTopicPresenter(StudyVideoTopicContract.Model model, StudyVideoTopicContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts without showing a loading indicator, because doOnSubscribe is empty. The view still
     * receives hideLoading when the stream ends.
     */
    public void getVideoTopic(String actId, String taskId, String actType) {
        // Up to three retries two seconds apart come before showError.
        mModel.getVideoTopic(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Skipped when the view reference has already been cleared.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyVideoParentBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyVideoParentBean data) {
                        // The conversion runs on the main thread, since it follows observeOn.
                        mRootView.getVideoTopicDone(toTopicOptions(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Joins each question of the radio, checkbox and whether lists with its options (OPTION is
     * keyed by QASTORE_ID) and orders them by QA_TIME, the order of the markers on the player's bar.
     */
    private List<StudyVideoTopicOptionBean> toTopicOptions(StudyVideoParentBean data) {
        // A fresh list is always returned, even for a null answer, so the view never gets null.
        List<StudyVideoTopicOptionBean> list = new ArrayList<>();
        if (data == null) return list;
        // The three lists are joined in a fixed order (radio, then checkbox, then whether), and
        // any list that is null is left out.
        List<StudyVideoMapTopicBean> topics = new ArrayList<>();
        if (data.getRadioList() != null) topics.addAll(data.getRadioList());
        if (data.getCheckBoxList() != null) topics.addAll(data.getCheckBoxList());
        if (data.getWhetherList() != null) topics.addAll(data.getWhetherList());
        for (StudyVideoMapTopicBean topic : topics) {
            // Entries without a question map are skipped, so they never reach the sort or the
            // option lookup.
            if (topic == null || topic.getMap() == null) continue;
            StudyVideoTopicOptionBean bean = new StudyVideoTopicOptionBean();
            bean.setTopicBean(topic.getMap());
            List<StudyVideoMapOptionBean> options = null;
            if (data.getOPTION() != null) {
                // When no options exist for this QASTORE_ID, or OPTION itself is null, the
                // question gets an empty list.
                options = data.getOPTION().get(topic.getMap().getQASTORE_ID());
            }
            bean.setOptions(options != null ? options : new ArrayList<>());
            list.add(bean);
        }
        // The sort compares numbers, not text: times "12.5", "3" and "abc" sort as "abc" (0), "3",
        // "12.5". Collections.sort is stable, so questions with equal times keep their radio,
        // checkbox, whether order.
        Collections.sort(list, (o1, o2) -> Double.compare(time(o1), time(o2)));
        return list;
    }

    /**
     * Turns QA_TIME into a sort key. A missing or non-numeric value counts as 0, so such questions
     * sort to the front.
     */
    private double time(StudyVideoTopicOptionBean bean) {
        try {
            return Double.parseDouble(bean.getTopicBean().getQA_TIME());
        } catch (Exception e) {
            // Also covers a null QA_TIME, because parseDouble throws on null.
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the fragment's injected helpers are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
