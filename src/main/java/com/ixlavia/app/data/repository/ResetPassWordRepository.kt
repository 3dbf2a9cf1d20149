/*
 * Resets a password from a phone number, SMS code and new password through the remote source. It
 * posts a loading state, then either success or the error message and code, to the optional
 * LiveData. Nothing is stored locally on success.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class ResetPassWordRepository(private val remoteDataSource: RemoteDataSource){

    /**
     * The three arguments are passed to remoteDataSource unchecked, including nulls, and a null
     * listModel leaves the outcome unreported.
     */
    suspend fun resetPassword(phone: String?, sms: String?, password: String?,  listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.resetPassword(phone, sms,password)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

}
