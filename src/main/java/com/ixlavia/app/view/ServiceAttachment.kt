/*
 * Custom chat message of type 1002 that keeps its payload as the JSON it received, so packData
 * returns it unchanged.
 */
package com.ixlavia.app.view

import com.netease.yunxin.kit.chatkit.model.CustomAttachment
import org.json.JSONObject

/**
 * 服务号自定义消息（类型 1002）：data 为服务号推送的内容
 */
class ServiceAttachment : CustomAttachment(1002) {

    var data: JSONObject = JSONObject()

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject = data
}
