/*
 * Activity-scoped chat model that declares no request methods of its own. It only holds the
 * injected Gson and Application fields and releases them when destroyed.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ChatContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ChatModel extends BaseModel implements ChatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Both references are cleared after the parent cleanup.
        this.mApplication = null;
    }
}
