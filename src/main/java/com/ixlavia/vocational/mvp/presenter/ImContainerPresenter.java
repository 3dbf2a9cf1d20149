/*
 * Loads the data the IM tab shows, one request per public method, and hands each decoded reply to
 * the view through its matching ...Done callback. Every request runs on the IO scheduler, is
 * retried with a delay, is delivered on the main thread and is bound to the view's lifecycle.
 * Transport errors that outlast the retries go to the injected RxErrorHandler. The methods share
 * no state and may be called in any order or side by side, since each reply is handled on its own.
 * HostBean replies count as good when status is 1, and FaceHostBean and FaceHostBean2 replies only
 * when code is 200; only the HostBean methods show the server's msg on a bad status.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.ImContainerContract;
import com.ixlavia.vocational.mvp.model.bean.AuthMemberBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean2;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.TaskUnFinishCountBean;
import com.ixlavia.vocational.mvp.model.bean.WorkSignatureBean;
import java.util.List;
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
 * Presenter for the IM tab: the member's company and its application, unfinished tasks, the
 * official accounts and the work signature.
 */
@FragmentScope
public class ImContainerPresenter extends BasePresenter<ImContainerContract.Model, ImContainerContract.View> {
    /**
     * Field-injected once the constructor has run, and handed to every ErrorHandleSubscriber below
     * so that errors left after the retries are reported in one place.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view come from the fragment-scoped component; BasePresenter keeps them as mModel
     * and mRootView, which each request below reads.
     */
    @Inject
    public ImContainerPresenter(ImContainerContract.Model model, ImContainerContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared; a request
        // started after this would give its subscriber a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Fetches the AuthMemberBean. Status 1 with data calls getAuthMemberDone; status 1 with null
     * data, or any other status, shows the server's msg instead, so the view gets either data or a
     * message, never both.
     */
    public void getAuthMember() {
        // RetryWithDelay(3, 2) resubscribes up to 3 times, 2 seconds apart, so a request that
        // fails four times in a row reaches the error handler after about 6 seconds of waiting.
        // observeOn puts onNext on the main thread, where the view may be touched, and the
        // lifecycle binding drops the reply once the view is destroyed.
        mModel.getAuthMember()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<AuthMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<AuthMemberBean> bean) {
                        if (bean != null) {
                            // Both checks are needed: status 1 alone does not promise a body, and
                            // without the data check a null would reach getAuthMemberDone.
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                mRootView.getAuthMemberDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Fetches the CompanyProgressBean with the same rules as getAuthMember: status 1 with data
     * goes to getCompanyProgressDone, and anything else shows msg.
     */
    public void getCompanyProgress() {
        mModel.getCompanyProgress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CompanyProgressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CompanyProgressBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                mRootView.getCompanyProgressDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Fetches the unfinished-task count. Only code 200 with data reaches taskUnFinishCountDone;
     * any other code, or 200 with null data, leaves the view unchanged and shows nothing, unlike
     * the HostBean requests above.
     */
    public void taskUnFinishCount() {
        mModel.taskUnFinishCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<TaskUnFinishCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<TaskUnFinishCountBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.taskUnFinishCountDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Loads the official accounts, passing sign, appId and timestamp to the model as given. Code
     * 200 hands the list to officialListDone with no null check, so the view may receive null;
     * other codes are ignored without a message.
     */
    public void officialList(String sign, String appId, String timestamp) {
        mModel.officialList(sign, appId, timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<List<OfficialAccountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<List<OfficialAccountBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.officialListDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Loads the same list with a token in place of sign, decoded as FaceHostBean2. Both this
     * method and officialList end in officialListDone, so the view cannot tell which request
     * filled the list, and if both are in flight it is left with whichever reply arrives last.
     */
    public void officialListSort(String token, String appId, String timestamp) {
        mModel.officialListSort(token, appId, timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean2<List<OfficialAccountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean2<List<OfficialAccountBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.officialListDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Fetches the work signature for the given account. Code 200 with data reaches
     * getWorkSignatureDone; other outcomes stay silent, as in taskUnFinishCount.
     */
    public void getWorkSignature(String token, String appId, String timestamp, String account) {
        mModel.getWorkSignature(token, appId, timestamp, account)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<WorkSignatureBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<WorkSignatureBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.getWorkSignatureDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * False keeps the base class from registering this presenter with the event bus; nothing here
     * listens for events.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
