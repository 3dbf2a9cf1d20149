/*
 * Runs three remote calls (tenant switch, invite code check, company application) and turns each
 * ResultData into ListModel states posted to an optional LiveData. Each method posts a loading
 * state, suspends on the remote call, then posts one final state: the data on success, or the
 * message and code on either failure type. Passing no LiveData still makes the call but reports
 * nothing. postValue allows posting from background coroutine threads, but two posts made before
 * the main thread runs may merge, so observers can miss the loading state.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.InviteCodeBean
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.body.ApplyCompanyBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class ApplyJoinCompanyRepository(
   private val remoteDataSource: RemoteDataSource
) {
    /**
     * tenantId may be null and is passed to the remote data source unchanged.
     */
    suspend fun switchTenantDefault(tenantId: String?, listModel: MutableLiveData<ListModel<SwitchTenantDefaultBean>>? = null) {
        listModel?.postValue(ListModel(isLoading = true))
        remoteDataSource.switchTenantDefault(tenantId).let {
            // The ErrorMessage and Error branches build identical ListModels, so observers cannot
            // tell the two failure types apart.
            when(it){
                is ResultData.Success->{
                    listModel?.postValue(
                        ListModel(
                            data = it.data,
                            isLoading = false
                        )
                    )
                }
                is ResultData.ErrorMessage->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
                is ResultData.Error->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
            }
        }
    }

    /**
     * On success, the InviteCodeBean from the remote result is posted as data.
     */
    suspend fun verifyInviteCode(code: String?, listModel: MutableLiveData<ListModel<InviteCodeBean>>? = null) {
        listModel?.postValue(ListModel(isLoading = true))
        remoteDataSource.verifyInviteCode(code).let {
            when(it){
                is ResultData.Success->{
                    listModel?.postValue(
                        ListModel(
                            data = it.data,
                            isLoading = false
                        )
                    )
                }
                is ResultData.ErrorMessage->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
                is ResultData.Error->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
            }
        }
    }

    /**
     * Success is shown only as isResponse = true with no data, since the response payload is
     * dropped; observers should check isResponse, not data.
     */
    suspend fun applyCompany(body: ApplyCompanyBody, listModel: MutableLiveData<ListModel<Int>>? = null) {
        listModel?.postValue(ListModel(isLoading = true))
        remoteDataSource.applyCompany(body).let {
            when(it){
                is ResultData.Success->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            isResponse = true
                        )
                    )
                }
                is ResultData.ErrorMessage->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
                is ResultData.Error->{
                    listModel?.postValue(
                        ListModel(
                            isLoading = false,
                            error = it.message,
                            errorCode = it.code
                        )
                    )
                }
            }
        }
    }

}
