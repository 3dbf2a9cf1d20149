/*
 * Fragment-scoped conversation model with no request methods beyond its base. It holds the
 * injected Gson and Application fields and releases them in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ConversationContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class ConversationModel extends BaseModel implements ConversationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConversationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Cleared after the parent's cleanup so this model keeps no reference past its scope.
        this.mApplication = null;
    }


}
