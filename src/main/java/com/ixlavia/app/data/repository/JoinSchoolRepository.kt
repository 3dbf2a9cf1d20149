/*
 * Runs each school-joining remote call and reports its progress and outcome through an optional
 * LiveData of ListModel. Every suspend method posts a loading ListModel, awaits the matching
 * RemoteDataSource call, then posts one final ListModel chosen by the ResultData variant: the data
 * on Success, or the message and code on ErrorMessage or Error. Because postValue hands values to
 * the main thread, an observer may see only the final value if both posts land before the main
 * thread runs.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.VisitBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.bean.body.UpdateStudentSchoolBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * Holds no state besides the data source, so each call's result reaches callers only through the
 * LiveData they pass in, and concurrent calls sharing one holder overwrite each other's values.
 */
class JoinSchoolRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Delegates to schoolUserLogin2 on the data source. When listModel is null the request still
     * runs and its result is dropped.
     */
    suspend fun schoolUserLogin(body: SchoolUserLoginBody, listModel: MutableLiveData<ListModel<VisitBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.schoolUserLogin2(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(body = remoteResult.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                // ErrorMessage and Error are turned into identical ListModels, so observers cannot
                // tell the two failure kinds apart.
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }

    /**
     * A null userId is forwarded unchanged, and any rejection by the data source arrives as one of
     * the two error branches.
     */
    suspend fun checkApplyRecords(userId: String?, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.checkApplyRecords(userId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(body = remoteResult.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }

    /**
     * Both ids may be null and go to the data source as given; the resulting ApplyAuthBean becomes
     * the body on success.
     */
    suspend fun getApplyAuth(userId: String?, tenantId: String?, listModel: MutableLiveData<ListModel<ApplyAuthBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.getApplyAuth(userId, tenantId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(body = remoteResult.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }


    /**
     * Unlike the other methods, success here posts success = true with no body, so observers must
     * check that flag rather than the body.
     */
    suspend fun updateStudentSchool(body: UpdateStudentSchoolBody, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.updateStudentSchool(body)) {
            is ResultData.Success -> {
                // The returned data is discarded; only the flag and the cleared loading state are
                // sent.
                listModel?.postValue(ListModel(isLoading = false, success = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }

    /**
     * Takes no arguments, so which schools count as the user's is decided entirely by the data
     * source.
     */
    suspend fun getMySchool(listModel: MutableLiveData<ListModel<List<SchoolBean>>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.getMySchool()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(body = remoteResult.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }

    /**
     * The lookup can return a list rather than a single school, and the whole list is posted as
     * the body.
     */
    suspend fun searchSchoolByQrCode(
        qrCode: String?,
        listModel: MutableLiveData<ListModel<List<SchoolBean>>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val remoteResult = remoteDataSource.searchSchoolByQrCode(qrCode)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(body = remoteResult.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMsg = remoteResult.message, errorCode = remoteResult.code))
            }
        }
    }


}
