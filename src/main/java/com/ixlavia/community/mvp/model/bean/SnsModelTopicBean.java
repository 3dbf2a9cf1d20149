/*
 * Maps a topic object for Gson: topic_name, topic_id, count and pic fill the four fields that
 * carry @SerializedName. mHeader has only @Expose and can also be set locally through setHeader.
 */
package com.ixlavia.community.mvp.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnsModelTopicBean {

    @Expose
    private String mHeader;

    @SerializedName("topic_name")
    private String mTopicName;

    @SerializedName("topic_id")
    private int mTopicId;

    @SerializedName("count")
    private int mCount;

    @SerializedName("pic")
    private String mTopicCover;

    public String getTopicName() {
        return mTopicName;
    }

    public void setTopicName(String topicName) {
        this.mTopicName = topicName;
    }

    /**
     * Returns mTopicId, so it always gives the same value as getTopicId.
     */
    public int getMaxId() { return mTopicId; }

    public int getTopicId() {
        return mTopicId;
    }

    public void setTopicId(int topicId) {
        this.mTopicId = topicId;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
    }

    public String getTopicCover() {
        return mTopicCover;
    }

    public void setTopicCover(String topicCover) {
        this.mTopicCover = topicCover;
    }
}
