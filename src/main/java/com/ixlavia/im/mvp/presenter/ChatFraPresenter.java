/*
 * Sends four chat-screen requests through ChatFraContract.Model: the group's newest notice, the
 * mute state, a record that a message was read, and a copy of a sent message. Each request runs on
 * the io scheduler, retries up to three times two seconds apart, delivers on the main thread, and
 * is tied to the view's lifecycle so it stops when the view ends. Only the notice and mute results
 * reach the view; the two record calls ignore what the host returns. Every failure goes to the
 * injected RxErrorHandler.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.body.SaveMessageBody;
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
 * The chat's requests for ChatFraContract.View: the group's newest notice, the mute state, and the
 * records of read messages and sent messages on the host.
 */
@FragmentScope
public class ChatFraPresenter extends BasePresenter<ChatFraContract.Model, ChatFraContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber below; onDestroy clears it along with the other
     * injected fields, so all four are null once the presenter is torn down.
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
    public ChatFraPresenter(ChatFraContract.Model model, ChatFraContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped, so the presenter holds no
        // application or manager objects after the fragment is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks for the newest notice of groupId for this user and status; a null or unsuccessful reply
     * is dropped without telling the view.
     */
    public void getNewNotice(String groupId, String userId, String status) {
        mModel.getNewNotice(groupId, userId, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<IMNoticeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<IMNoticeBean> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addNotice(basebean.getContent());
                        }
                    }
                });
    }

    /**
     * Same pattern as getNewNotice: on success the view's selMute receives the MuteBean, and
     * otherwise nothing is shown.
     */
    public void selMute(String status, String imId, String groupId) {
        mModel.selMute(status, imId, groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<MuteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<MuteBean> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.selMute(basebean.getContent());
                        }
                    }
                });
    }

    /**
     * Reports messageId for userId with status; because onNext is empty, no reply, successful or
     * not, changes the screen.
     */
    public void recordMessage(String userId, String messageId, String status) {
        mModel.recordMessage(userId, messageId, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean basebean) {
                    }
                });
    }

    /**
     * Posts the SaveMessageBody to the host and, like recordMessage, discards the reply.
     */
    public void saveMessage(SaveMessageBody body) {
        mModel.saveMessage(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean basebean) {
                    }
                });
    }
}
