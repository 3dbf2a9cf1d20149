/*
 * Loads province and city lists for choosing a site. Each method starts a coroutine through
 * launchUI, moves to the IO dispatcher, and passes one of the two LiveData fields to a repository
 * call.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ProvinceBean
import com.ixlavia.app.data.bean.SiteCityBean
import com.ixlavia.app.data.repository.SelectSiteRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SelectSiteViewModel(val repository: SelectSiteRepository) : BaseViewModel() {
    /**
     * Every operateProvince call passes this same instance, so repeated calls all target one
     * LiveData.
     */
    val mSiteStatus: MutableLiveData<ListModel<List<ProvinceBean>>> = MutableLiveData()
    val mCityStatus: MutableLiveData<ListModel<List<SiteCityBean>>> = MutableLiveData()

    fun operateProvince(): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.operateProvince(mSiteStatus)
            }
        }
    }

    /**
     * parentId is forwarded as is, null included. The returned Job carries no value, so the city
     * list has to be read from mCityStatus.
     */
    fun getCityList(parentId: String?): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.getCityList(parentId, mCityStatus)
            }
        }
    }
}
