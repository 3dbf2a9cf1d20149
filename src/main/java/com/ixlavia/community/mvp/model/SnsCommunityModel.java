/*
 * Fragment-scoped model for the community screen. It only holds the injected repository manager,
 * Gson and Application, and releases the last two when destroyed.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class SnsCommunityModel extends BaseModel implements SnsCommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null after onDestroy, so nothing may read them once the fragment scope
        // has ended.
        this.mGson = null;
        this.mApplication = null;
    }
}
