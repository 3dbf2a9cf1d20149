/*
 * Topic header holding a name and a picture string, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsTopicDetailBean {
    private String topic_name;
    private String pic;

    public String getTopic_name() {
        return topic_name;
    }

    public String getPic() {
        return pic;
    }
}
