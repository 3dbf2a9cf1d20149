/*
 * Requests exam data for an exam id, token and student id, and turns the JSON reply into a
 * StudyExamBean plus a list of integrated questions for the view. getExamInfo runs the request on
 * IO with retries, and shows loading on the main thread. It reads the first object of the returned
 * array. Its CLASSIFIED sections name topic arrays stored under each section id, and each
 * integrated topic names a sub-question array stored under its QASTORE_ID. Plain topics become the
 * bean's topic list, while integrated ones are wrapped with their sub-questions in
 * myIntegratedList, and both go to getExamDone.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.study.R;
import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyExamClassifiedMapBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
public class StudyExamResultPresenter extends BasePresenter<StudyExamResultContract.Model, StudyExamResultContract.View> {

    /**
     * The four injected fields are set after the constructor runs and are nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Replaced with a fresh list on each parsed getExamInfo response, so it holds only the
     * integrated entries of the latest load.
     */
    private  ArrayList<StudyIntegratedBean> myIntegratedList = new ArrayList<>();

    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView.
     */
    @Inject
    public StudyExamResultPresenter(StudyExamResultContract.Model model, StudyExamResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returning false keeps the base presenter from registering this instance with an event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The arguments reach the model unchanged, and the result reaches the view only through
     * getExamDone or showMessage.
     */
    public void getExamInfo(String ExamId, String token, String StudentID) {
        // A failed request is retried up to three times, two seconds apart, and each retry
        // subscribes again on the IO scheduler.
        mModel.getEaxmInfo(ExamId, token, StudentID)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String dataJson) {
                        // A null or empty body skips parsing and shows the api_error message.
                        if (!TextUtils.isEmpty(dataJson)) {
                            try {
                                // The body must be a JSON array, and only its first object is
                                // read; a body that is not an array, or an empty array, throws
                                // into the outer catch, which shows a fixed message without
                                // calling getExamDone.
                                JSONObject jsonObject = new JSONArray(dataJson).getJSONObject(0);
                                // Gson maps the object into the bean, and the raw jsonObject is
                                // kept because the topic arrays are looked up in it by key.
                                StudyExamBean bean = new Gson().fromJson(jsonObject.toString(), StudyExamBean.class);
                                myIntegratedList = new ArrayList<>();
                                if (bean != null) {
                                    List<StudyExamClassifiedMapBean> classified = bean.getCLASSIFIED();
                                    List<StudyTopicInfoMapBean> integratedBeanList = new ArrayList<>();

                                    // With no sections, the bean goes to the view without a topic
                                    // list, together with an empty integrated list.
                                    if (classified == null || classified.size() == 0) {
                                        //无题目
                                    } else {
                                        ArrayList<StudyTopicInfoMapBean>studyTopicInfoMapBeans=new ArrayList<>();
                                        for (StudyExamClassifiedMapBean examClassifiedBean : classified) {
                                            try {
                                                // A section's topics sit under a top-level key equal
                                                // to its CLASSIFIED_ID; a missing key, or any
                                                // exception in the loop below, skips the rest of
                                                // this section only, and entries already added stay
                                                // in their lists.
                                                JSONArray jsonArray = jsonObject.getJSONArray(examClassifiedBean.getMap().getCLASSIFIED_ID());
                                                Type listType = new TypeToken<ArrayList<StudyTopicInfoMapBean>>(){}.getType();
                                                ArrayList<StudyTopicInfoMapBean> bean1s = new Gson().fromJson(jsonArray.toString(), listType);
                                                if (bean1s != null) {
                                                    if (bean1s.size() > 0) {
                                                        for (int i = 0; i < bean1s.size(); i++) {
                                                            bean1s.get(i).getMap().setWORK_CLASSIFIED_ID(examClassifiedBean.getMap().getCLASSIFIED_ID());  //获取当前题目所在的模块
                                                            // Topics whose QASTORE_TYPE is "integrated" are held
                                                            // back so their sub-questions can be looked up; all
                                                            // other topics go to the plain topic list.
                                                            if (bean1s.get(i).getMap().getQASTORE_TYPE().equals("integrated")) {
                                                                integratedBeanList.add(bean1s.get(i));
                                                            } else {
                                                                studyTopicInfoMapBeans.add(bean1s.get(i));
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The list is set only when it is non-empty, so a reply
                                        // with only integrated topics leaves the bean's topic list
                                        // untouched.
                                        if (studyTopicInfoMapBeans.size()>0){
                                            bean.setTopicInfoMapBeanList(studyTopicInfoMapBeans);
                                        }
                                        if (integratedBeanList.size() > 0) {
                                            // Example: section A holds t1 (plain) and t2
                                            // (integrated, QASTORE_ID Q2), and key Q2 holds s1 and
                                            // s2; the bean gets [t1], and myIntegratedList gets
                                            // one entry with t2 and [s1, s2], all tagged A.
                                            for (StudyTopicInfoMapBean beanIntegr : integratedBeanList) {
                                                StudyIntegratedBean integratedBean = new StudyIntegratedBean();
                                                integratedBean.setTopicBean(beanIntegr);
                                                try {
                                                    // Sub-questions are tagged with the section id set
                                                    // on the parent above.
                                                    JSONArray jsonArray = jsonObject.getJSONArray(beanIntegr.getMap().getQASTORE_ID());
                                                    Type listType = new TypeToken<ArrayList<StudyTopicInfoMapBean>>() {
                                                    }.getType();
                                                    ArrayList<StudyTopicInfoMapBean> bean2s = new Gson().fromJson(jsonArray.toString(), listType);
                                                    if (bean2s != null) {
                                                        if (bean2s.size() > 0) {
                                                            for (int i = 0; i < bean2s.size(); i++) {
                                                                bean2s.get(i).getMap().setWORK_CLASSIFIED_ID(beanIntegr.getMap().getWORK_CLASSIFIED_ID());
                                                            }
                                                        }
                                                    }
                                                    integratedBean.setSubTopicList(bean2s);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    // A missing or malformed sub-question array gives
                                                    // this entry an empty list instead of dropping it,
                                                    // so every integrated topic still reaches the view.
                                                    integratedBean.setSubTopicList(new ArrayList<StudyTopicInfoMapBean>());
                                                }
                                                myIntegratedList.add(integratedBean);

                                            }
                                        }
                                    }
                                }
                                // Called once per successful parse, even if some sections failed
                                // and were skipped.
                                mRootView.getExamDone(bean,myIntegratedList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mRootView.showMessage("未知错误");
                            }

                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
