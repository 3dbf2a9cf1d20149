/*
 * Reports a login log to the server for the home tab and posts success or the error into an
 * optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 首页 (HomeIndexFragment) 的请求: 登录日志.
 */
class HomeIndexRepository(
    private val remoteDataSource: RemoteDataSource
) {

    suspend fun loginLog(listModel: MutableLiveData<ListModel<Int>>?) {
        // No loading state is posted. With a null listModel the request is still sent and its
        // outcome is dropped.
        when (val result = remoteDataSource.loginLog()) {
            is ResultData.Success -> listModel?.postValue(ListModel(isSuccess = true))
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
        }
    }
}
