/*
 * Exposes two company lookups for one screen. Each method starts a coroutine through launchUI,
 * switches to the IO dispatcher and gives the repository call the matching LiveData. The ViewModel
 * never writes those LiveData itself, so observers see only what the repository posts into them.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.CompanyListBean
import com.ixlavia.app.data.bean.CompanyTreeBean
import com.ixlavia.app.data.bean.body.CompanyTreeBody
import com.ixlavia.app.data.repository.EnterpriseDetailRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class EnterpriseDetailViewModel(private val repository: EnterpriseDetailRepository) : BaseViewModel() {

    val mCompanyListStatus = MutableLiveData<ListModel<List<CompanyListBean>>>()
    val mCompanyTreeStatus = MutableLiveData<ListModel<CompanyTreeBean>>()

    /**
     * Returns the Job, so a caller can cancel a fetch that is no longer needed.
     */
    fun geAllCompany(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.geAllCompany(mCompanyListStatus)
        }
    }

    fun getCompanyTree(body: CompanyTreeBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCompanyTree(body, mCompanyTreeStatus)
        }
    }
}
