/*
 * Turns each remote call into states a screen can observe. Most methods post a loading state to
 * the given LiveData, await the matching call on the remote data source, then post either the
 * returned data or the error message and code taken from the ResultData. A null LiveData still
 * runs the request but posts nothing. The APN, read and batch-message methods forward the call and
 * report no result. checkUpdate posts only on success.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.SchoolDetailBean
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * Holds no state of its own: every method goes through the single injected remote data source, so
 * calls can run in any order or at the same time.
 */
class CeCollegeRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun getUnHandleCount(listModel: MutableLiveData<ListModel<String>>?) {
        // postValue hands the value to the main thread, so these suspend functions may run on any
        // dispatcher. If the result is posted before the main thread runs, LiveData delivers only
        // the latest value and the loading state may never reach the observer.
        listModel?.postValue(ListModel(isLoading = true))
        // Error and ErrorMessage both carry a message and a code and are mapped the same way, so
        // the observer cannot tell them apart.
        when (val data: ResultData<String?> = remoteDataSource.getUnHandleCount()) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(data = data.data, isLoading = false))
        }
    }

    /**
     * The tenant id is passed through unchecked, including null; how the data source handles null
     * is up to it.
     */
    suspend fun getInfoByTenantId(tenantId: String?,
                                  listModel: MutableLiveData<ListModel<SchoolDetailBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val data: ResultData<SchoolDetailBean> =
                remoteDataSource.getInfoByTenantId(tenantId)) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(data = data.data, isLoading = false))
        }
    }

    suspend fun getMyNotReadNoticeCount(listModel: MutableLiveData<ListModel<NotReadNoticeCountBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val data: ResultData<NotReadNoticeCountBean> =
                remoteDataSource.getMyNotReadNoticeCount()) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(data = data.data, isLoading = false))
        }
    }

    /**
     * On success the data is dropped and only isSuccess is set, so data stays null in every posted
     * ListModel.
     */
    suspend fun updateIsShow(id: String?,
                             listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val data: ResultData<Any> = remoteDataSource.updateIsShow(id)) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
        }
    }

    /**
     * Both ids may be null and are forwarded as given.
     */
    suspend fun getStudentApplyAuth(userId: String?, schoolId: String?,
                                    listModel: MutableLiveData<ListModel<StudentApplyAuthBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val data: ResultData<StudentApplyAuthBean> =
                remoteDataSource.getStudentApplyAuth(userId, schoolId)) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(data = data.data, isLoading = false))
        }
    }

    /**
     * Same shape as updateIsShow: any body returned on success is ignored, and the observer learns
     * of a login only through isSuccess.
     */
    suspend fun schoolUserLogin(body: SchoolUserLoginBody,
                                listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val data: ResultData<Any> = remoteDataSource.schoolUserLogin(body)) {
            is ResultData.Error ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.ErrorMessage ->
                listModel?.postValue(ListModel(isLoading = false, error = data.message, errorCode = data.code))
            is ResultData.Success ->
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
        }
    }

    /**
     * Returns nothing to the caller; whatever the data source returns is discarded.
     */
    suspend fun openApn() {
        remoteDataSource.openApn()
    }

    suspend fun closeApn() {
        remoteDataSource.closeApn()
    }

    /**
     * The ids arrive already joined into one string, and the data source receives them unchanged.
     */
    suspend fun readBatch(ids: String?) {
        remoteDataSource.readBatch(ids)
    }

    /**
     * Takes no ids, unlike readBatch and batchMessage.
     */
    suspend fun allBatchMessage() {
        remoteDataSource.allBatchMessage()
    }

    suspend fun batchMessage(id: String?) {
        remoteDataSource.batchMessage(id)
    }

    /**
     * 检测更新版本
     * @param appCode 应用编号
     * @param version 当前版本
     */
    suspend fun checkUpdate(appCode: String?, version: String?,
                            listModel: MutableLiveData<ListModel<AppUpdateBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // Only Success posts again. Any other ResultData posts nothing, so the last value the
        // observer received is still the loading state.
        when (val data: ResultData<AppUpdateBean> = remoteDataSource.checkUpdate(appCode, version)) {
            is ResultData.Success ->
                listModel?.postValue(ListModel(data = data.data, isLoading = false))
            else -> {
                //出错直接结束
            }
        }
    }
}
