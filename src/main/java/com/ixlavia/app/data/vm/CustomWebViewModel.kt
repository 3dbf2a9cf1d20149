/*
 * Gives a web screen three repository requests (user info, class settings and study duration),
 * each writing into its own LiveData. Each method runs its repository call on Dispatchers.IO
 * inside a coroutine from launchUI and never sets the LiveData itself.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.ClassSettingBean
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.repository.CustomWebRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomWebViewModel constructor(private val repository: CustomWebRepository) : BaseViewModel() {
    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    val mClassSettingStatus = MutableLiveData<ListModel<ClassSettingBean>>()
    val mStudyDurationStatus = MutableLiveData<ListModel<Int>>()

    fun getUserInfo2() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }

    fun getClassSetting(classId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassSetting(classId, mClassSettingStatus)
        }
    }

    /**
     * The body is passed through unchanged. Its Int result goes to mStudyDurationStatus, which is
     * kept apart from mInfo2Status even though both hold ListModel<Int>.
     */
    fun getStudyDuration(body: StudyDurationBody) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getStudyDuration(body, mStudyDurationStatus)
        }
    }
}
