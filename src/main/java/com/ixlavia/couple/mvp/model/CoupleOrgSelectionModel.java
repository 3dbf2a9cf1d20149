/*
 * Model for the selection screen that holds only the repository manager passed to BaseModel, plus
 * the injected Gson and Application. It declares no requests of its own.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.mvp.contract.CoupleOrgSelectionContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CoupleOrgSelectionModel extends BaseModel implements CoupleOrgSelectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoupleOrgSelectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after BaseModel's own cleanup has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
