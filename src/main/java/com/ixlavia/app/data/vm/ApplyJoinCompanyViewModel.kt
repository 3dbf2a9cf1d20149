/*
 * Runs three company-joining requests (switching the default tenant, checking an invite code and
 * submitting an application), each on the IO dispatcher. Each request hands the repository its own
 * LiveData to report into, instead of returning a value.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.InviteCodeBean
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.body.ApplyCompanyBody
import com.ixlavia.app.data.repository.ApplyJoinCompanyRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ApplyJoinCompanyViewModel(private val repository: ApplyJoinCompanyRepository) : BaseViewModel() {

    /**
     * Screens observe these fields for outcomes, one per request.
     */
    val mSwitchTenantDefaultStatus = MutableLiveData<ListModel<SwitchTenantDefaultBean>>()
    val mInviteCodeStatus = MutableLiveData<ListModel<InviteCodeBean>>()
    val mApplyStatus = MutableLiveData<ListModel<Int>>()

    /**
     * The returned Job lets a caller cancel the request. A null tenantId goes to the repository
     * unchecked.
     */
    fun switchTenantDefault(tenantId: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.switchTenantDefault(tenantId, mSwitchTenantDefaultStatus)
        }
    }


    fun verifyInviteCode(code: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.verifyInviteCode(code, mInviteCodeStatus)
        }
    }


    /**
     * The outcome reaches mApplyStatus as a ListModel of Int.
     */
    fun applyCompany(body: ApplyCompanyBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.applyCompany(body, mApplyStatus)
        }
    }

}
