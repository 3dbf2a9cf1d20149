/*
 * Loads an exam as raw JSON text and turns it into the exam bean plus a separate list of
 * integrated questions with their sub-questions. getExamInfo fetches the text on the IO scheduler,
 * then runs parseExam on the main thread. An empty reply, or any exception thrown while parsing,
 * becomes a message instead of a result. parseExam maps the first array element to the exam. For
 * each section it reads the array stored under the section's id, stamps that id on each question,
 * and sorts integrated questions away from the ordinary ones. readIntegrated then reads each
 * integrated question's sub-questions under its QASTORE_ID and gives them the parent's section id.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyExamContract;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyExamClassifiedMapBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONObject;

@ActivityScope
public class StudyExamPresenter extends BasePresenter<StudyExamContract.Model, StudyExamContract.View> {

    /**
     * Shared handler for request failures; parse failures are caught in onNext and never reach it.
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
    public StudyExamPresenter(StudyExamContract.Model model, StudyExamContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply is a JSON array whose first object holds the exam, each section's questions under
     * its CLASSIFIED_ID and each integrated question's sub-questions under its QASTORE_ID (as
     * StudyExamResultPresenter reads it).
     */
    public void getExamInfo(String actId, String taskId, String doAgain) {
        // A failed request is retried up to 3 times, 2 seconds apart. The loading indicator is
        // raised on the main thread when the chain is subscribed.
        mModel.getEaxmInfo(actId, taskId, doAgain)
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
                        // Null or empty text is reported as the API error without attempting to
                        // parse it.
                        if (TextUtils.isEmpty(dataJson)) {
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                            return;
                        }
                        ArrayList<StudyIntegratedBean> integratedList = new ArrayList<>();
                        StudyExamBean bean;
                        // Parsing runs on the main thread after observeOn. Any JSON or Gson
                        // exception is caught here, so the view gets the fixed message and
                        // getExamDone is not called.
                        try {
                            bean = parseExam(dataJson, integratedList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.showMessage("未知错误");
                            return;
                        }
                        // integratedList is filled by parseExam as a side effect, and stays empty
                        // when the exam has no integrated questions.
                        mRootView.getExamDone(bean, integratedList);
                    }
                });
    }

    /**
     * 解析考试：题目按模块取出，综合题另放入integratedList（带其子题）
     */
    static StudyExamBean parseExam(String dataJson, ArrayList<StudyIntegratedBean> integratedList) throws Exception {
        // Only element 0 of the top-level array is used. An empty array, or a first element that
        // is not an object, throws and is turned into the fixed message by getExamInfo.
        JSONObject jsonObject = new JSONArray(dataJson).getJSONObject(0);
        StudyExamBean bean = new Gson().fromJson(jsonObject.toString(), StudyExamBean.class);
        ArrayList<StudyTopicInfoMapBean> topics = new ArrayList<>();
        List<StudyTopicInfoMapBean> integrated = new ArrayList<>();
        // Example: a section with CLASSIFIED_ID "c1" whose array under "c1" holds one plain
        // question and one with QASTORE_TYPE "integrated". The first goes to topics and the second
        // to integrated, and both get WORK_CLASSIFIED_ID "c1". Sections are walked in order, so
        // questions keep their section order.
        if (bean.getCLASSIFIED() != null) {
            for (StudyExamClassifiedMapBean classified : bean.getCLASSIFIED()) {
                // A section whose map is null throws here, which the caller reports as an unknown
                // error.
                String classifiedId = classified.getMap().getCLASSIFIED_ID();
                for (StudyTopicInfoMapBean topic : readTopics(jsonObject, classifiedId)) {
                    topic.getMap().setWORK_CLASSIFIED_ID(classifiedId);
                    if ("integrated".equals(topic.getMap().getQASTORE_TYPE())) {
                        integrated.add(topic);
                    } else {
                        topics.add(topic);
                    }
                }
            }
        }
        // The list is set only when at least one ordinary question exists; otherwise the bean
        // keeps the field as Gson read it.
        if (topics.size() > 0) bean.setTopicInfoMapBeanList(topics);
        // Integrated questions are collected even when the exam has no ordinary ones.
        integratedList.addAll(readIntegrated(jsonObject, integrated));
        return bean;
    }

    /**
     * 综合题：子题在同一对象中以综合题的QASTORE_ID为键
     */
    static ArrayList<StudyIntegratedBean> readIntegrated(JSONObject jsonObject, List<StudyTopicInfoMapBean> integrated) {
        ArrayList<StudyIntegratedBean> list = new ArrayList<>();
        // A null list yields an empty result instead of throwing.
        if (integrated == null) return list;
        for (StudyTopicInfoMapBean topic : integrated) {
            StudyIntegratedBean integratedBean = new StudyIntegratedBean();
            integratedBean.setTopicBean(topic);
            // Sub-questions sit in the same top-level object, keyed by the parent's QASTORE_ID. A
            // missing key gives an empty sub list, not an error.
            ArrayList<StudyTopicInfoMapBean> subs = readTopics(jsonObject, topic.getMap().getQASTORE_ID());
            for (StudyTopicInfoMapBean sub : subs) {
                // Sub-questions copy the parent's section id, which parseExam stamped earlier.
                // parseExam therefore has to finish its section loop before calling this.
                sub.getMap().setWORK_CLASSIFIED_ID(topic.getMap().getWORK_CLASSIFIED_ID());
            }
            integratedBean.setSubTopicList(subs);
            list.add(integratedBean);
        }
        return list;
    }

    private static ArrayList<StudyTopicInfoMapBean> readTopics(JSONObject jsonObject, String key) {
        // A null key, an absent key, or a value that is not an array all give a new empty list,
        // because optJSONArray returns null for each of these.
        JSONArray jsonArray = key == null ? null : jsonObject.optJSONArray(key);
        if (jsonArray == null) return new ArrayList<>();
        Type listType = new TypeToken<ArrayList<StudyTopicInfoMapBean>>() {
        }.getType();
        // Gson maps every element to a StudyTopicInfoMapBean through the generic type captured by
        // the anonymous TypeToken.
        return new Gson().fromJson(jsonArray.toString(), listType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base teardown; getExamInfo reads mApplication for
        // its error text.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
