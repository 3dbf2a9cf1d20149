/*
 * Supplies chat history to an activity-scoped screen through two IMService calls: one paged
 * listing and one filtered search. Each returns the Retrofit Observable without transformation.
 * Gson and Application are injected into fields after construction and set to null in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMChatRecordContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.ChatRecordBean;
import com.ixlavia.im.mvp.model.bean.IMChatRecordDataBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMChatRecordModel extends BaseModel implements IMChatRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public IMChatRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the parent cleanup before dropping the injected references. Neither field is read by
     * the two queries here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * All five arguments go to the service in the order they arrive, with pageNum and pageSize
     * passed as ints.
     */
    @Override
    public Observable<IMHostBaseBean<List<ChatRecordBean>>> getChatRecord(String userId, String groupId, String type,
                                                                          int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getChatRecord(userId, groupId, type, pageNum, pageSize);
    }

    @Override
    public Observable<IMHostBaseBean<IMChatRecordDataBean>> findChatRecord(String userId, String groupId, String keyWord,
                                                                           String sendId, String startDate, String endDate,
                                                                           int pageNum, int pageSize) {
        // The service takes sendId before keyWord, so those two swap positions here. For example,
        // findChatRecord(u, g, "hi", "s1", a, b, 1, 20) calls the service with (u, g, "s1", "hi",
        // a, b, 1, 20). Keep this mapping if either signature changes.
        return mRepositoryManager.obtainRetrofitService(IMService.class).findChatRecord(userId, groupId, sendId
                , keyWord, startDate, endDate, pageNum, pageSize);
    }
}
