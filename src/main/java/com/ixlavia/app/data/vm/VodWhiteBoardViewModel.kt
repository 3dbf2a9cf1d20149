/*
 * Loads room details into mLiveRoomStatus and sends viewing-log reports, both on the IO dispatcher
 * inside launchUI.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.repository.VodWhiteBoardRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VodWhiteBoardViewModel(private val repository: VodWhiteBoardRepository) : BaseViewModel() {

    val mLiveRoomStatus = MutableLiveData<ListModel<LiveRoomBean>>()

    fun getLiveRoom(liveId: String): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getLiveRoom(liveId, mLiveRoomStatus) }
    }

    /**
     * No LiveData is passed, so a failed report is not surfaced to the screen. Only the returned
     * Job completes.
     */
    fun reportLiveViewLog(body: LiveViewLogBody): Job = launchUI {
        withContext(Dispatchers.IO) { repository.reportLiveViewLog(body) }
    }
}
