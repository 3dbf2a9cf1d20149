/*
 * Loads a questionnaire, pairs each question with its options, and submits the user's answers.
 * getQuestionNaires takes the first questionnaire the model returns, passes it through topicOpts
 * and gives the paired list to the view. submitQuestionNaires turns the checked answers into form
 * fields and tells the view once the server has replied. topicOpts is static, so the results
 * screen's presenter pairs questions and options the same way. Neither request shows a loading
 * indicator.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesOptBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyQuestionNairesPresenter extends BasePresenter<StudyQuestionNairesContract.Model, StudyQuestionNairesContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyQuestionNairesPresenter(StudyQuestionNairesContract.Model model, StudyQuestionNairesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Retries the fetch, and a failure after the retries calls showError. An empty or null list
     * still reaches the view as an empty pairing.
     */
    public void getQuestionNaires(String actId, String taskId, String actType) {
        mModel.getQuestionNaires(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyQuestionNairesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyQuestionNairesBean> list) {
                        // Only the first questionnaire is used; an empty list gives null, which
                        // topicOpts turns into an empty list.
                        StudyQuestionNairesBean bean = list != null && list.size() > 0 ? list.get(0) : null;
                        mRootView.getQuestionNairesDone(topicOpts(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * 提交问卷：每题一项 formMap.RESULT_题目ID → 答案（未作答的题目没有题目ID，不提交）
     */
    public void submitQuestionNaires(String actId, String taskId, List<StudyQuestionNairesCheckedBean> checkedBeans) {
        Map<String, String> answers = new HashMap<>();
        // For example, topic "12" with answer "A" becomes formMap.RESULT_12 → "A", and a null
        // answer is sent as an empty string.
        for (StudyQuestionNairesCheckedBean checked : checkedBeans) {
            if (!TextUtils.isEmpty(checked.getTopicId())) {
                // Two checked entries with the same topic id share one map key, so only the later
                // answer is kept.
                answers.put("formMap.RESULT_" + checked.getTopicId(), checked.getAnswer() == null ? "" : checked.getAnswer());
            }
        }
        // This submit has no retry and no loading indicator. A failure goes only to the error
        // handler, and submitDone is not called.
        mModel.submitQuestionNaires(actId, taskId, answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.submitDone();
                    }
                });
    }

    /**
     * 把选项按VOTE_SUBJECT_ID挂到各自的题目下，题目顺序不变
     */
    static List<StudyQuestionNairesTopicOptBean> topicOpts(StudyQuestionNairesBean bean) {
        List<StudyQuestionNairesTopicOptBean> list = new ArrayList<>();
        // A null bean or a null question list gives an empty list, never null.
        if (bean == null || bean.getVoteSubList() == null) return list;
        for (StudyQuestionNairesTopicBean topic : bean.getVoteSubList()) {
            StudyQuestionNairesTopicOptBean topicOpt = new StudyQuestionNairesTopicOptBean();
            topicOpt.setTopic(topic);
            if (bean.getVoteOptList() != null) {
                // Each question scans the whole option list, so the work grows with questions
                // times options.
                for (StudyQuestionNairesOptBean opt : bean.getVoteOptList()) {
                    if (opt.getMap() != null && topic.getMap() != null
                            && TextUtils.equals(opt.getMap().getVOTE_SUBJECT_ID(), topic.getMap().getVOTE_SUBJECT_ID())) {
                        topicOpt.setOpt(opt);
                    }
                }
            }
            // Each question is added even when no option matched, so the output has one entry per
            // question, in input order.
            list.add(topicOpt);
        }
        return list;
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
