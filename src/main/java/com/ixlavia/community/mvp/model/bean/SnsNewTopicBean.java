/*
 * Topic entry with a name, a picture string and an int count, all read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsNewTopicBean {
    private String topic_name;
    private String pic;
    private int count;

    public String getTopic_name() {
        return topic_name;
    }

    public String getPic() {
        return pic;
    }

    public int getCount() {
        return count;
    }
}
