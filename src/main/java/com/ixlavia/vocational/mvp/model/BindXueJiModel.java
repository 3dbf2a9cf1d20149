/*
 * Model behind BindXueJiContract, with one instance per activity scope. It defines no requests of
 * its own. It keeps the repository manager passed to BaseModel and the injected Gson and
 * Application references, and drops them all in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.BindXueJiContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BindXueJiModel extends BaseModel implements BindXueJiContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindXueJiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields after super.onDestroy() lets the model stop holding Gson and
        // Application; any later read of them gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
