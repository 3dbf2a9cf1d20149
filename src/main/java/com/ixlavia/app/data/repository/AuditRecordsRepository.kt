/*
 * Loads a user's apply records through RemoteDataSource and posts loading, then the data or the
 * error, into the caller's LiveData. One variant flattens records grouped by school into a single
 * list.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class AuditRecordsRepository(private val remoteDataSource: RemoteDataSource) {

    //按学校分组的申请记录：学校名称 → 其申请
    suspend fun queryApplyRecords(userId: String, listModel: MutableLiveData<ListModel<List<StudentApplyAuthBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // Each map entry pairs a school name with its records. Flattening keeps map order and
        // fills a missing tenantName from the key, e.g. {"A": [tenantName=null, tenantName="B"]}
        // gives ["A", "B"]. A null map is posted as an empty list.
        when (val it = remoteDataSource.queryApplyRecords(userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data.orEmpty().flatMap { (school, list) ->
                list.map { bean -> bean.copy(tenantName = bean.tenantName ?: school) }
            }))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    //全部申请记录
    suspend fun queryApplyRecords2(userId: String, listModel: MutableLiveData<ListModel<List<StudentApplyAuthBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        // A null list from the server is posted as an empty list.
        when (val it = remoteDataSource.queryApplyRecords2(userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data.orEmpty()))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
