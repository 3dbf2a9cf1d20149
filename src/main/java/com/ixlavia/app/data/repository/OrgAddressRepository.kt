/*
 * Fetches the organisation tree and looks up a user by mobile number or username through the
 * remote data source, reporting each call's progress into a LiveData the caller owns. Each method
 * first posts a loading state, then one outcome: the data on success, or the message and code on
 * either kind of failure.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AcUserBean
import com.ixlavia.app.data.bean.OrgTreeBean
import com.ixlavia.app.data.bean.body.OrgTreeBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class OrgAddressRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * ErrorMessage and Error post the same fields, so an observer cannot tell the two failures
     * apart; it gets only the message and code.
     */
    suspend fun getOrgTree(body: OrgTreeBody, listModel: MutableLiveData<ListModel<OrgTreeBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        when (val it = remoteDataSource.getOrgTree(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    //查不到时 data 为空：isSuccess 而无数据
    suspend fun searchUserAccid(mobileOrUsername: String, listModel: MutableLiveData<ListModel<AcUserBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // Of the two methods, only this one sets isSuccess on success, so getOrgTree's observer
        // has to judge success from the data alone.
        when (val it = remoteDataSource.searchUserAccid(mobileOrUsername)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data, isSuccess = true))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
