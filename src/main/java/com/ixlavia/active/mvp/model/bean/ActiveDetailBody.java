/*
 * Request body holding an IM id and a message id; ActiveApi serializes it as JSON for both the
 * activeFinish and joinLiveGroup POST calls.
 */
package com.ixlavia.active.mvp.model.bean;

public class ActiveDetailBody {

    private String IMId;
    private String msgId;

    public String getIMId() {
        return IMId;
    }

    public void setIMId(String IMId) {
        this.IMId = IMId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
