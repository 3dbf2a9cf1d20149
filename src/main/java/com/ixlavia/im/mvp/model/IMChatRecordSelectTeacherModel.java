/*
 * Loads a group's member list for an activity-scoped screen by forwarding to
 * IMService.getGroupMembers and returning its Observable unchanged. The injected Gson and
 * Application fields are released in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMChatRecordSelectTeacherContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IMChatRecordSelectTeacherModel extends BaseModel implements IMChatRecordSelectTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMChatRecordSelectTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The injected references are nulled only after the parent's cleanup. getGroupMembers does not
     * read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * groupId, the paging values and keyWords pass straight through in their given order. keyWords
     * is not checked for null or empty.
     */
    @Override
    public Observable<IMHostBaseBean<ImGroupMembersBean>> getGroupMembers(String groupId, int pageNum, int pageSize, String keyWords) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getGroupMembers(groupId, pageNum, pageSize, keyWords);
    }
}
