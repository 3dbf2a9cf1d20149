/*
 * Lists the companies a user is authorised for and switches the default tenant. Each call posts
 * loading, then the result or the error message and code, into the caller's LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.UserAuthCompanyBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SwitchCompanyRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun getUserAuthCompanyList(userId: String, listModel: MutableLiveData<ListModel<List<UserAuthCompanyBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // A null list on success is posted as an empty list, so an empty company list still
        // arrives as data rather than null.
        when (val it = remoteDataSource.getUserAuthCompanyList(userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data ?: listOf()))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    suspend fun switchTenantDefault(tenantId: String?, listModel: MutableLiveData<ListModel<SwitchTenantDefaultBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // tenantId may be null and is passed on as is; what a null tenant means is left to the
        // remote data source.
        when (val it = remoteDataSource.switchTenantDefault(tenantId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
