/*
 * Exposes the welcome flow's remote calls (IM keys, logo display, school login, authorisation,
 * token refresh, tenant data, flash figures, province code and the user's schools) to the UI as
 * LiveData holders. Each public function starts a coroutine through launchUI, moves to the IO
 * dispatcher and passes its paired MutableLiveData to the matching WelcomeRepository method
 * instead of returning a value. Observers should subscribe to the field before calling its
 * function. The calls share no state, so they may be made in any order.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ImKeyBean
import com.ixlavia.app.data.bean.LogoDisplayBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.repository.WelcomeRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository is injected through the constructor, and every call on this class goes through
 * it.
 */
class WelcomeViewModel(private val repository: WelcomeRepository) : BaseViewModel() {
    val mImKeyStatus = MutableLiveData<ListModel<ImKeyBean>>()
    fun getImKey(body: MutableList<String>) = launchUI {
        // withContext(Dispatchers.IO) keeps the repository work off the caller's dispatcher, and
        // launchUI resumes once that block returns.
        withContext(Dispatchers.IO) {
            repository.getImKey(body, mImKeyStatus)
        }
    }

    val mDisplayStatus = MutableLiveData<ListModel<LogoDisplayBean>>()
    fun getLogoDisplay() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getLogoDisplay(mDisplayStatus)
        }
    }

    val mSchoolUserLoginStatus = MutableLiveData<ListModel<Int>>()
    fun schoolUserLogin(body: SchoolUserLoginBody) = launchUI {
        withContext(Dispatchers.IO) {
            repository.schoolUserLogin(body, mSchoolUserLoginStatus)
        }
    }

    val mApplyAuthStatus = MutableLiveData<ListModel<ApplyAuthBean>>()
    /**
     * Both ids are nullable and are forwarded unchecked, so the repository receives any null as it
     * is.
     */
    fun getApplyAuth(userId: String?, tenantId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getApplyAuth(userId, tenantId, mApplyAuthStatus)
        }
    }

    val mRefreshTokenStatus = MutableLiveData<ListModel<Int>>()
    fun refreshToken() = launchUI {
        withContext(Dispatchers.IO) {
            repository.refreshToken(mRefreshTokenStatus)
        }
    }

    val mTenantBaseStatus = MutableLiveData<ListModel<TenantBaseBean>>()
    fun getTenantBase(tenantId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getTenantBase(tenantId, mTenantBaseStatus)
        }
    }

    /**
     * This holds the same TenantBaseBean type as mTenantBaseStatus, but it is a separate holder,
     * so flash results never reach observers of the tenant base.
     */
    val mFlashStatus = MutableLiveData<ListModel<TenantBaseBean>>()
    fun getFlashFigures(tenantId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getFlashFigures(tenantId, mFlashStatus)
        }
    }

    val mProvinceCodeStatus = MutableLiveData<ListModel<String>>()
    fun operateProvinceCode() = launchUI {
        withContext(Dispatchers.IO) {
            repository.operateProvinceCode(mProvinceCodeStatus)
        }
    }

    val mMySchoolStatus = MutableLiveData<ListModel<MutableList<SchoolBean>>>()
    fun getMySchool() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMySchool(mMySchoolStatus)
        }
    }
}
