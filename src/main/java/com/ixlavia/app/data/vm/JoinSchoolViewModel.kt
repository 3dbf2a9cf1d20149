/*
 * Runs school-joining requests for the UI. Each public method starts a coroutine with launchUI,
 * switches to the IO dispatcher and calls the matching repository method. It passes one of this
 * class's LiveData fields for the repository to report into, so callers observe that field for the
 * outcome. The returned Job lets callers wait on or cancel the request.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.VisitBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.bean.body.UpdateStudentSchoolBody
import com.ixlavia.app.data.repository.JoinSchoolRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class JoinSchoolViewModel(private val repository: JoinSchoolRepository) : BaseViewModel() {

    /**
     * Each field is handed to the repository by one method below. Repeated calls to the same
     * method report into the same LiveData.
     */
    val mSchoolUserLoginStatus = MutableLiveData<ListModel<VisitBean>>()
    val mCheckApplyAuthStatus = MutableLiveData<ListModel<Int>>()
    val mApplyAuthStatus = MutableLiveData<ListModel<ApplyAuthBean>>()
    val mUpdateSchoolStatus = MutableLiveData<ListModel<Int>>()
    val mMySchoolStatus = MutableLiveData<ListModel<List<SchoolBean>>>()
    val mSchoolByQrCodeStatus = MutableLiveData<ListModel<List<SchoolBean>>>()

    fun schoolUserLogin(body: SchoolUserLoginBody): Job {
        return launchUI {
            // withContext suspends the coroutine until the repository call returns on
            // Dispatchers.IO, so the Job completes only after the repository has finished.
            withContext(Dispatchers.IO) {
                repository.schoolUserLogin(body, mSchoolUserLoginStatus)
            }
        }
    }

    /**
     * A null userId is passed through unchanged; the repository decides how to handle it.
     */
    fun checkApplyRecords(userId: String?): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.checkApplyRecords(userId, mCheckApplyAuthStatus)
            }
        }
    }

    fun getApplyAuth(userId: String?, tenantId: String?): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.getApplyAuth(userId, tenantId, mApplyAuthStatus)
            }
        }
    }

    fun updateStudentSchool(body: UpdateStudentSchoolBody): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.updateStudentSchool(body, mUpdateSchoolStatus)
            }
        }
    }

    fun getMySchool(): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.getMySchool(mMySchoolStatus)
            }
        }
    }

    /**
     * The nullable qrCode is forwarded as is; no checking happens here.
     */
    fun searchSchoolByQrCode(qrCode: String?): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.searchSchoolByQrCode(qrCode, mSchoolByQrCodeStatus)
            }
        }
    }
}
