/*
 * Creates a face verification through the remote data source and reports loading, then the result
 * or the error, to an optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.FaceIdBean
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 学习督学的人脸核验 (VerifyFaceFragment).
 */
class VerifyFaceRepository(private val remoteDataSource: RemoteDataSource) {

    //创建人脸核验
    suspend fun createFaceId(body: FaceIdBody, listModel: MutableLiveData<ListModel<FaceIdBean>>?) {
        // A null LiveData skips the posts only; the request is still made.
        listModel?.postValue(ListModel(loading = true))
        when (val result = remoteDataSource.createFaceId(body)) {
            is ResultData.Success -> {
                // Success sets both isSuccess and the returned FaceIdBean, so the observer gets
                // the server's data and the success flag in one value.
                listModel?.postValue(ListModel(loading = false, isSuccess = true, data = result.data))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
        }
    }
}
