/*
 * Model behind the work-notice contract that declares no network calls of its own. It keeps the
 * repository manager through its base class, receives Gson and Application by field injection, and
 * sets both fields to null in onDestroy.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.mvp.contract.CoupleWorkNoticeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CoupleWorkNoticeModel extends BaseModel implements CoupleWorkNoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoupleWorkNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
