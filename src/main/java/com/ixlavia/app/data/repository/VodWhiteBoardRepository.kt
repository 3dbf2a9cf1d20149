/*
 * Forwards the live room lookup and view-log reporting to a LiveWhiteBoardRepository built on the
 * same remote data source.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel

//白板回放：直播间详情和观看打点，与白板直播相同
class VodWhiteBoardRepository(remoteDataSource: RemoteDataSource) {

    /**
     * remoteDataSource is a plain constructor parameter used only to build this delegate, which is
     * the class's only state.
     */
    private val liveWhiteBoardRepository = LiveWhiteBoardRepository(remoteDataSource)

    suspend fun getLiveRoom(liveId: String, listModel: MutableLiveData<ListModel<LiveRoomBean>>) =
        liveWhiteBoardRepository.getLiveRoom(liveId, listModel)

    suspend fun reportLiveViewLog(body: LiveViewLogBody) = liveWhiteBoardRepository.reportLiveViewLog(body)
}
