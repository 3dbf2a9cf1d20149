/*
 * Holds one page of chat messages from the video SDK, with its page index and a flag that tells
 * whether more pages follow.
 */
package com.ixlavia.live.mvp.model.bean;

import com.gensee.entity.ChatMsg;

import java.io.Serializable;
import java.util.List;

/**
 * 直播视频聊天数据
 */
public class LiveVodChatBean implements Serializable {
    private int pageIndex;
    private List<ChatMsg> list;
    private boolean more;

    /**
     * Keeps the list reference as given, so any later change to that list also shows through
     * getList.
     */
    public LiveVodChatBean(int pageIndex, List<ChatMsg> list, boolean more) {
        this.pageIndex = pageIndex;
        this.list = list;
        this.more = more;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<ChatMsg> getList() {
        return list;
    }

    public void setList(List<ChatMsg> list) {
        this.list = list;
    }
}
