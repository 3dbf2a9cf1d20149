/*
 * Loads region lists for site selection by posting a loading ListModel to the caller's LiveData,
 * awaiting the matching RemoteDataSource call, then posting a second ListModel with either the
 * data or the error message and code. The caller owns the LiveData and may pass null; the remote
 * call still runs, but nothing is posted. Results go out with postValue, so both methods can run
 * off the main thread.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ProvinceBean
import com.ixlavia.app.data.bean.SiteCityBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SelectSiteRepository constructor(
    private val remoteDataSource: RemoteDataSource
) {
    /**
     * parentId goes to the remote call as given, null included. A Success posts response.data as
     * the list.
     */
    suspend fun getCityList(parentId:String?,
                            listModel: MutableLiveData<ListModel<List<SiteCityBean>>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        // ErrorMessage and Error both end in the same non-loading model carrying message and code,
        // so observers cannot tell the two failure kinds apart.
        when (val response = remoteDataSource.getCityList(parentId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, data=response.data))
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
     * This follows the same loading-then-result flow as getCityList, but the remote call takes no
     * argument.
     */
    suspend fun operateProvince(
        listModel: MutableLiveData<ListModel<List<ProvinceBean>>>?
    ) {
        listModel?.postValue(ListModel(showLoading = true))
        when (val response = remoteDataSource.operateProvince()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(showLoading = false, data=response.data))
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
}
