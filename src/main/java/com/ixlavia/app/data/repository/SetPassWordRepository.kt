/*
 * Sends a new password, and only when the server accepts it calls setNeedSetPassWord(1) before
 * posting success.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.body.SetPasswordBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.setNeedSetPassWord

class SetPassWordRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun setPassword(password: String, listModel: MutableLiveData<ListModel<Int>>) {
        listModel.postValue(ListModel(isLoading = true))
        when (val it = remoteDataSource.setPassword(SetPasswordBody(password))) {
            is ResultData.Success -> {
                //已设置密码
                setNeedSetPassWord(1)
                // setNeedSetPassWord has already returned when success is posted; on either
                // failure it is not called at all.
                listModel.postValue(ListModel(isSuccess = true))
            }
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
