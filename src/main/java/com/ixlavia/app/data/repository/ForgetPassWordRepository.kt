/*
 * Drives the three network steps of a password-recovery flow (checking a mobile number, requesting
 * an SMS, and verifying a received code) and reports each step's progress through a LiveData of
 * ListModel. Every method follows the same pattern: it posts a loading state, awaits the matching
 * RemoteDataSource call, then posts one final state chosen by the ResultData subtype. Only
 * checkMobile forwards response data; the other two signal success with closeFg alone. The class
 * holds no state beyond the data source.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class ForgetPassWordRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * A null listModel still runs the remote check and only skips the status updates. Because
     * postValue dispatches to the main thread, a fast result can replace the loading state before
     * observers see it.
     */
    suspend fun checkMobile(mobile: String, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(
            ListModel(
                loading = true
            )
        )

        val result = remoteDataSource.checkMobile(mobile)
        when (result) {
            is ResultData.Success -> {
                // The server's Int is forwarded unchanged, so a result of 1 is posted as dataInfo
                // = 1, loading = false.
                listModel?.postValue(
                    ListModel(
                        dataInfo = result.data,
                        loading = false
                    )
                )
            }
            is ResultData.ErrorMessage -> {
                // ErrorMessage and Error produce identical ListModels, so observers can tell them
                // apart only by the code and message they carry.
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    suspend fun sendSms(phone: String, type: String, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(
            ListModel(
                loading = true
            )
        )

        val result = remoteDataSource.sendSms(phone,type)
        when (result) {
            is ResultData.Success -> {
                // The response payload is not forwarded; closeFg = true with no dataInfo is the
                // only success indication.
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        closeFg = true
                    )
                )
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    suspend fun checkPhoneCode(code: String, key: String, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(
            ListModel(
                loading = true
            )
        )

        // The code and key are passed through without any validation here.
        val result = remoteDataSource.checkPhoneCode(code,key)
        when (result) {
            is ResultData.Success -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        closeFg = true
                    )
                )
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }
}
