/*
 * Fragment-scoped chat model that forwards four requests to the IMService Retrofit interface: the
 * newest notice, saving a message body, recording a message and the mute state. Each method
 * obtains the service from the repository manager on every call and returns its observable without
 * adding threading or error handling.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.body.SaveMessageBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ChatFraModel extends BaseModel implements ChatFraContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChatFraModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Fields are cleared only after the parent's onDestroy has run.
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<IMNoticeBean>> getNewNotice(String userId, String token, String chatId) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getNewNotice(userId,token, chatId);
    }

    @Override
    public Observable<IMHostBaseBean> saveMessage(SaveMessageBody body) {
        // The body is passed through unchanged, and the result is a raw IMHostBaseBean with no
        // typed payload.
        return mRepositoryManager.obtainRetrofitService(IMService.class).saveMessage( body);
    }

    @Override
    public Observable<IMHostBaseBean> recordMessage(String userId, String token, String chatId) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).recordMessage(userId, token, chatId);
    }

    @Override
    public Observable<IMHostBaseBean<MuteBean>> selMute(String userId, String token, String chatId) {
        // Uses the same user id, token and chat id triple as the notice and record calls, but the
        // answer arrives as a MuteBean payload.
        return mRepositoryManager.obtainRetrofitService(IMService.class).selMute(userId, token, chatId);
    }
}
