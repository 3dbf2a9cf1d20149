/*
 * Loads and edits the user's profile, uploads an avatar file and fetches dictionary options,
 * posting each outcome to the caller's LiveData. getUserInfo2 also saves the name, the avatar and
 * the whole user object through the base helpers before it posts. The other methods only report
 * results, and findDictMapItemListByKey skips the loading state.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.data.bean.UploadFileBean
import com.ixlavia.app.data.bean.body.EditUserInfoBody
import com.ixlavia.app.data.bean.body.ExcludesBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.setUserAvatar
import com.ixlavia.base.setUserInfoJson
import com.ixlavia.base.setUserName

class UserDataRepository(private val remoteDataSource: RemoteDataSource) {

    //获取用户信息，并存下名称、头像和资料
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<UserInfo2>>) {
        listModel.postValue(ListModel(isLoading = true))
        when (val it = remoteDataSource.getUserInfo2()) {
            is ResultData.Success -> {
                // All three saves run only on success and before the data is posted; a failed load
                // leaves the stored values as they were.
                setUserName(it.data.nickName)
                setUserAvatar(it.data.avatar)
                setUserInfoJson(it.data)
                listModel.postValue(ListModel(data = it.data))
            }
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    suspend fun editUserInfo(body: EditUserInfoBody, listModel: MutableLiveData<ListModel<Any>>) {
        listModel.postValue(ListModel(isLoading = true))
        // Success posts isSuccess only; unlike getUserInfo2, this method updates none of the
        // stored name, avatar or user data.
        when (val it = remoteDataSource.editUserInfo(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(isSuccess = true))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    //上传头像
    suspend fun uploadFile(path: String, listModel: MutableLiveData<ListModel<UploadFileBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // path is handed to the remote data source as is; the posted UploadFileBean is the
        // server's reply, and nothing is saved locally here.
        when (val it = remoteDataSource.uploadFile(path)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    //学历、民族的选项
    suspend fun findDictMapItemListByKey(body: List<ExcludesBody>, listModel: MutableLiveData<ListModel<DictDataBean>>) {
        // No loading state is posted, so the first value the observer sees is the result; body is
        // passed through unchanged.
        when (val it = remoteDataSource.findDictMapItemListByKey(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
