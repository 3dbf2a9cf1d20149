/*
 * Searches companies by name on the IO dispatcher inside launchUI, and matches arrive as a list in
 * mSearchStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.SearchCompanyBean
import com.ixlavia.app.data.repository.SearchJoinCompanyRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SearchJoinCompanyViewModel(private val repository: SearchJoinCompanyRepository) : BaseViewModel() {

    val mSearchStatus = MutableLiveData<ListModel<List<SearchCompanyBean>>>()

    /**
     * An earlier search is not cancelled here, so its late response can replace a newer one.
     */
    fun searchCompany(name: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.searchCompany(name, mSearchStatus)
        }
    }
}
