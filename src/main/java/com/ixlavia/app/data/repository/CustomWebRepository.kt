/*
 * Backs the web container screens with three requests. User info goes to a private
 * PhoneLoginRepository on the same RemoteDataSource, while a class's study settings and the study
 * duration are fetched here. Each request posts loading to an optional LiveData, then either the
 * data with loading cleared or the message and code.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ClassSettingBean
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 网页容器 (CustomWebActivity, TransparentWebActivity) 的请求: 用户信息、班级的学习设置、今日剩余学时.
 * 用户信息与验证码登录相同 (保存用户), 交给 PhoneLoginRepository.
 */
class CustomWebRepository(private val remoteDataSource: RemoteDataSource) {

    private val phoneLoginRepository = PhoneLoginRepository(remoteDataSource)

    //获取用户信息
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.getUserInfo2(listModel)

    //获取班级设置
    suspend fun getClassSetting(classId: String?, listModel: MutableLiveData<ListModel<ClassSettingBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // classId may be null and is passed through as is, with no check here. Without a listModel
        // the request still runs and the result is dropped.
        when (val result = remoteDataSource.getClassSetting(classId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

    //获取学习时长
    suspend fun getStudyDuration(body: StudyDurationBody, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // The duration is an Int posted as the data. Both failure kinds post the same errorMessage
        // and errorCode, so observers cannot tell which one occurred.
        when (val result = remoteDataSource.getStudyDuration(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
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
