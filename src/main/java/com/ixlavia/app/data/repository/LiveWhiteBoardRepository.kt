/*
 * Fetches live room data, a checksum and the channel stream address, and reports viewing logs. The
 * private post helper turns any ResultData into the matching ListModel on a non-null LiveData.
 * getChannelStream chains two requests, using the token from the first to build the body of the
 * second.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ChannelStreamBean
import com.ixlavia.app.data.bean.CheckSumBean
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.body.ChannelStreamBody
import com.ixlavia.app.data.bean.body.LiveTokenBody
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class LiveWhiteBoardRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Success posts the data only; both failure kinds post the message and code the same way.
     */
    private fun <T> post(result: ResultData<T>, listModel: MutableLiveData<ListModel<T>>) {
        when (result) {
            is ResultData.Success -> listModel.postValue(ListModel(data = result.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
        }
    }

    suspend fun getLiveRoom(liveId: String, listModel: MutableLiveData<ListModel<LiveRoomBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        post(remoteDataSource.getLiveRoom(liveId), listModel)
    }

    /**
     * No loading value is posted before this request, unlike getLiveRoom.
     */
    suspend fun getCheckSum(listModel: MutableLiveData<ListModel<CheckSumBean>>) =
        post(remoteDataSource.getCheckSum(), listModel)

    //先取拉流签名，再用它取拉流地址
    suspend fun getChannelStream(cid: String?, uid: String, listModel: MutableLiveData<ListModel<ChannelStreamBean>>) {
        // If the token request fails, its error is posted and the stream request is never sent.
        // cid, which may be null, is used in both bodies.
        when (val token = remoteDataSource.getLiveToken(LiveTokenBody(cid, uid))) {
            is ResultData.Success -> post(remoteDataSource.getChannelStream(ChannelStreamBody(cid, token.data)), listModel)
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = token.message, errorCode = token.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = token.message, errorCode = token.code))
        }
    }

    //打点失败不提示
    suspend fun reportLiveViewLog(body: LiveViewLogBody) {
        remoteDataSource.reportLiveViewLog(body)
    }
}
