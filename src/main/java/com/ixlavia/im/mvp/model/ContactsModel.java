/*
 * Fragment-scoped model that fetches one page of contacts for a user through the IMService
 * Retrofit interface. Gson and Application are set after construction and cleared in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ContactsContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMContactsDataBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ContactsModel extends BaseModel implements ContactsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContactsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<IMContactsDataBean>> getContactsList(String userId, String page) {
        // Only userId and page come from the caller; the third and fourth service arguments are
        // the fixed literals "20" and an empty string, so callers cannot change them without
        // editing this line.
        return mRepositoryManager.obtainRetrofitService(IMService.class).getContactsList(userId,page,"20","");
    }
}
