/*
 * Reply payload from a micro server: content type, image, title, text, link and link items.
 * Success is judged by content type alone, not by the inherited code.
 */
package com.ixlavia.couple.network.result;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.mvp.model.bean.CoupleMomentLink;

import java.util.ArrayList;

/**
 * 服务号返回对象
 *
 */
public class CoupleMicroServerResponse extends CoupleBaseResult {
    public String contentType;

    public String image;

    public String title;

    public String content;

    public String link;

    public ArrayList<CoupleMomentLink> items;

    /**
     * Any non-null contentType means success, even when code is not "200".
     */
    @Override
    public boolean isSuccess() {
        return contentType != null;
    }

    /**
     * Serializes every public field, inherited ones included, as JSON through Gson.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
