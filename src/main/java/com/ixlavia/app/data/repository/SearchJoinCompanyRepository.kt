/*
 * Searches companies by name and posts loading, then the matches or the error message and code, to
 * the caller's LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SearchCompanyBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SearchJoinCompanyRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun searchCompany(name: String, listModel: MutableLiveData<ListModel<List<SearchCompanyBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // A null success payload is replaced by an empty list, so a search with no matches still
        // posts non-null data.
        when (val it = remoteDataSource.searchCompany(name)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data ?: listOf()))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
