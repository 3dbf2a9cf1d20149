/*
 * Fetches school locations and posts loading, then the list or the error message and code, into
 * the caller's LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SchoolLocationBean
import com.ixlavia.app.data.bean.body.SchoolLocationBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SchoolMapRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun querySchoolLocation(body: SchoolLocationBody, listModel: MutableLiveData<ListModel<List<SchoolLocationBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // A null list on success becomes an empty list, so success always posts non-null data, and
        // no schools reads as an empty success rather than a failure.
        when (val it = remoteDataSource.querySchoolLocation(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data ?: listOf()))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
