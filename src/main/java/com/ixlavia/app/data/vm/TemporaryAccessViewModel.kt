/*
 * Fetches a user's temporary-access records on the IO dispatcher inside launchUI.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.TemporaryBean
import com.ixlavia.app.data.repository.TemporaryAccessRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class TemporaryAccessViewModel(private val repository: TemporaryAccessRepository) : BaseViewModel() {

    /**
     * Records arrive grouped: each map key holds its own list of TemporaryBean, so an empty map
     * means there are no groups at all.
     */
    val mTemporaryStatus = MutableLiveData<ListModel<Map<String, List<TemporaryBean>>>>()

    fun queryTemporaryList(userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.queryTemporaryList(userId, mTemporaryStatus)
        }
    }
}
