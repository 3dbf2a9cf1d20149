/*
 * Exposes repository requests to the UI layer: each public method starts a coroutine through
 * launchUI, moves to Dispatchers.IO with withContext, and calls the matching repository method.
 * Requests that report an outcome hand one of the MutableLiveData fields to the repository, so the
 * UI observes that field. The apn and batch-message calls pass no field and expose no result here.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.SchoolDetailBean
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.repository.CeCollegeRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The repository is the only dependency; this class just picks the dispatcher and the target
 * LiveData for each call.
 */
class CeCollegeViewModel(private val repository: CeCollegeRepository) : BaseViewModel() {

    /**
     * Each field is handed to exactly one repository call below, so a screen watches one field per
     * request type.
     */
    val mCountStatus = MutableLiveData<ListModel<String>>()
    val mSchoolInfoStatus = MutableLiveData<ListModel<SchoolDetailBean>>()
    val mNotReadNoticeCountStatus = MutableLiveData<ListModel<NotReadNoticeCountBean>>()
    val mUpdateShowStatus = MutableLiveData<ListModel<Int>>()
    val mStudentApplyAuthStatus = MutableLiveData<ListModel<StudentApplyAuthBean>>()
    val mSchoolUserLoginStatus = MutableLiveData<ListModel<Int>>()
    val mCheckUpdateStatus = MutableLiveData<ListModel<AppUpdateBean>>()
    /**
     * Calling this twice starts two coroutines, and nothing here cancels or orders them, so their
     * updates to mCountStatus may arrive in either order.
     */
    fun getUnHandleCount() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUnHandleCount(mCountStatus)
        }
    }

    /**
     * A null tenantId is not checked here and reaches the repository as is.
     */
    fun getInfoByTenantId(tenantId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getInfoByTenantId(tenantId, mSchoolInfoStatus)
        }
    }


    fun getMyNotReadNoticeCount() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMyNotReadNoticeCount(mNotReadNoticeCountStatus)
        }
    }

    fun updateIsShow(id: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.updateIsShow(id, mUpdateShowStatus)
        }
    }

    fun getStudentApplyAuth(userId: String?, schoolId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getStudentApplyAuth(
                userId, schoolId, mStudentApplyAuthStatus
            )
        }
    }

    fun schoolUserLogin(body: SchoolUserLoginBody) = launchUI {
        withContext(Dispatchers.IO) {
            repository.schoolUserLogin(body, mSchoolUserLoginStatus)
        }
    }

    //打开apn
    fun openApn() = launchUI {
        // Nothing from the repository is stored, so callers get no status back for this request.
        withContext(Dispatchers.IO) {
            repository.openApn()
        }
    }

    //关闭apn
    fun closeApn() = launchUI {
        withContext(Dispatchers.IO) {
            repository.closeApn()
        }
    }

    /**
     * ids is one String passed through unchanged, not a list.
     */
    fun readBatch(ids: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.readBatch(ids)
        }
    }

    fun allBatchMessage() = launchUI {
        withContext(Dispatchers.IO) {
            repository.allBatchMessage()
        }
    }

    fun batchMessage(id: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.batchMessage(id)
        }
    }

    /**
     * mCheckUpdateStatus is the only field carrying an AppUpdateBean, so update checks report
     * there alone.
     */
    fun checkUpdate(appCode: String, version: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.checkUpdate(
                appCode,
                version,
                mCheckUpdateStatus)
        }
    }
}
