/*
 * Fetches a user's temporary access records grouped by date and posts them, newest date first, to
 * the caller's LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.TemporaryBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class TemporaryAccessRepository(private val remoteDataSource: RemoteDataSource) {

    //按日期分组的临时访问记录：日期（yyyy-MM-dd）→ 当天访问的学校，日期新的在前
    suspend fun queryTemporaryList(userId: String, listModel: MutableLiveData<ListModel<Map<String, List<TemporaryBean>>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // reverseOrder() compares the keys as strings, which matches date order for zero-padded
        // yyyy-MM-dd, so a later day sorts before an earlier one; a null map becomes an empty one.
        when (val it = remoteDataSource.queryTemporaryList(userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data.orEmpty().toSortedMap(reverseOrder())))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
