/*
 * Queries school locations for a body on the IO dispatcher inside launchUI and reports the list
 * through mLocationStatus, the only LiveData this ViewModel exposes.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SchoolLocationBean
import com.ixlavia.app.data.bean.body.SchoolLocationBody
import com.ixlavia.app.data.repository.SchoolMapRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SchoolMapViewModel(private val repository: SchoolMapRepository) : BaseViewModel() {

    val mLocationStatus = MutableLiveData<ListModel<List<SchoolLocationBean>>>()

    /**
     * Overlapping calls are not cancelled, so their results can post in any order.
     */
    fun querySchoolLocation(body: SchoolLocationBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.querySchoolLocation(body, mLocationStatus)
        }
    }
}
