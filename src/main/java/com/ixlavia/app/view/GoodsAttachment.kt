/*
 * Custom chat message of type 1001 that keeps its payload as the JSON it received, so packData
 * returns it unchanged.
 */
package com.ixlavia.app.view

import com.netease.yunxin.kit.chatkit.model.CustomAttachment
import org.json.JSONObject

/**
 * 商品自定义消息（类型 1001）：data 为网页发来的商品信息
 */
class GoodsAttachment : CustomAttachment(1001) {

    var data: JSONObject = JSONObject()

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject = data
}
