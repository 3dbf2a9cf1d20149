/*
 * Supplies room details, a checksum and channel stream data to a white-board screen. Each request
 * is fetched on the IO dispatcher inside launchUI and delivered through its own LiveData. The
 * requests are independent here, and any ordering between them is up to the caller.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ChannelStreamBean
import com.ixlavia.app.data.bean.CheckSumBean
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.repository.LiveWhiteBoardRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LiveWhiteBoardViewModel(private val repository: LiveWhiteBoardRepository) : BaseViewModel() {

    val mLiveRoomStatus = MutableLiveData<ListModel<LiveRoomBean>>()
    val mCheckSumStatus = MutableLiveData<ListModel<CheckSumBean>>()
    val mChannelStreamStatus = MutableLiveData<ListModel<ChannelStreamBean>>()

    fun getLiveRoom(liveId: String): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getLiveRoom(liveId, mLiveRoomStatus) }
    }

    fun getCheckSum(): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getCheckSum(mCheckSumStatus) }
    }

    /**
     * cid may be null and is passed through unchanged to the repository.
     */
    fun getChannelStream(cid: String?, uid: String): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getChannelStream(cid, uid, mChannelStreamStatus) }
    }

    /**
     * No LiveData is passed, so observers get no status back. Only the returned Job shows when the
     * call has finished.
     */
    fun reportLiveViewLog(body: LiveViewLogBody): Job = launchUI {
        withContext(Dispatchers.IO) { repository.reportLiveViewLog(body) }
    }
}
