/*
 * Wraps settings-related remote calls in one loading-then-result pattern: each method posts a
 * loading ListModel, awaits a RemoteDataSource call, then posts the outcome to the caller's
 * nullable LiveData. The two binding methods report success only as isFinish=true with no data.
 * The user query and the update check post the returned data. Errors are posted with message and
 * code everywhere except checkUpdate. postValue hands values to the main thread, and if several
 * are posted before it runs, only the last is dispatched, so a fast result can replace the loading
 * value before observers see it.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.WxUserBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SettingRepository constructor(
    private val remoteDataSource: RemoteDataSource
) {
    /**
     * Success has no payload here: observers read isFinish=true, and the data field for the Int
     * type is left unset.
     */
    suspend fun unBindWx(
                        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        // Both failure kinds post the same shape, so a caller sees only errorMessage and
        // errorCode.
        when (val response = remoteDataSource.unBindWx()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, isFinish=true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
        }
    }
    /**
     * This mirrors unBindWx and differs only in the remote call. Success again posts isFinish=true
     * rather than data.
     */
    suspend fun bindWx(
                        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        when (val response = remoteDataSource.bindWx()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, isFinish=true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
        }
    }
    suspend fun getWxUser(
        listModel: MutableLiveData<ListModel<WxUserBean>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        // A Success posts response.data as the user. Failures carry message and code, as in the
        // other methods.
        when (val response = remoteDataSource.getWxUser()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, data = response.data))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        showLoading = false, errorMessage = response.message,
                        errorCode = response.code
                    )
                )
            }
        }
    }
    /**
     * appCode and version go to the remote call as given, nulls included.
     */
    suspend fun checkUpdate(
        appCode: String?,
        version: String?,
        listModel: MutableLiveData<ListModel<AppUpdateBean>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        // Only a Success posts anything after the loading state. Every other result falls into the
        // empty else branch, and no further value is posted.
        when (val response = remoteDataSource.checkUpdate(appCode,version)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, data = response.data))
            }
            else -> {}
        }
    }
}
