/*
 * Fetches the full company list and a company tree. Each call posts loading, then the data or an
 * error with its code, into its own non-null LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.CompanyListBean
import com.ixlavia.app.data.bean.CompanyTreeBean
import com.ixlavia.app.data.bean.body.CompanyTreeBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class EnterpriseDetailRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun geAllCompany(listModel: MutableLiveData<ListModel<List<CompanyListBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // A null company list is posted as an empty list, so a successful result always carries a
        // list, even when the server returns nothing.
        when (val it = remoteDataSource.geAllCompany()) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data ?: listOf()))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    suspend fun getCompanyTree(body: CompanyTreeBody, listModel: MutableLiveData<ListModel<CompanyTreeBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // The tree is posted as returned, with no null fallback, unlike geAllCompany; both failure
        // kinds post the same error and code.
        when (val it = remoteDataSource.getCompanyTree(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
