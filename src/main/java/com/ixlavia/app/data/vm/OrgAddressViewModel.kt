/*
 * Serves an organisation address screen with two requests. One loads the org tree for a body, and
 * the other looks up a user's account record by mobile or username. Both run on the IO dispatcher
 * inside launchUI and report through separate LiveData, so both can be in flight at once without
 * one overwriting the other's status.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AcUserBean
import com.ixlavia.app.data.bean.OrgTreeBean
import com.ixlavia.app.data.bean.body.OrgTreeBody
import com.ixlavia.app.data.repository.OrgAddressRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OrgAddressViewModel(private val repository: OrgAddressRepository) : BaseViewModel() {

    val mOrgTreeStatus = MutableLiveData<ListModel<OrgTreeBean>>()
    val mAccidStatus = MutableLiveData<ListModel<AcUserBean>>()

    fun getOrgTree(body: OrgTreeBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getOrgTree(body, mOrgTreeStatus)
        }
    }

    fun searchUserAccid(mobileOrUsername: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.searchUserAccid(mobileOrUsername, mAccidStatus)
        }
    }
}
