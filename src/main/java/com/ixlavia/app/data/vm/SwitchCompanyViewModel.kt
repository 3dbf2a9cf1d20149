/*
 * Loads a user's authorised company list and switches the default tenant. Each request runs on the
 * IO dispatcher inside launchUI with its own LiveData, so the list and the switch result are
 * observed separately.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.UserAuthCompanyBean
import com.ixlavia.app.data.repository.SwitchCompanyRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SwitchCompanyViewModel(private val repository: SwitchCompanyRepository) : BaseViewModel() {

    val mCompanyListStatus = MutableLiveData<ListModel<List<UserAuthCompanyBean>>>()
    val mSwitchTenantDefaultStatus = MutableLiveData<ListModel<SwitchTenantDefaultBean>>()

    fun getUserAuthCompanyList(userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserAuthCompanyList(userId, mCompanyListStatus)
        }
    }

    /**
     * tenantId may be null and is forwarded unchanged. The outcome arrives as a
     * SwitchTenantDefaultBean in mSwitchTenantDefaultStatus.
     */
    fun switchTenantDefault(tenantId: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.switchTenantDefault(tenantId, mSwitchTenantDefaultStatus)
        }
    }
}
