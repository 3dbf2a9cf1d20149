/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the base of a custom message attachment: its type number and the JSON it is sent as
 * ({"type": n, "data": {...}}).
 */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {
    private final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", packData());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
