/*
 * Bundles one page of QAMsg entries with its page index and a more flag, all set by the single
 * constructor.
 */
package com.ixlavia.live.mvp.model.bean;

import com.gensee.entity.QAMsg;

import java.io.Serializable;
import java.util.List;

/**
 * 直播视频问答数据
 */

public class LiveVodQaBean implements Serializable {
    private int pageIndex;
    /**
     * Java serialization of this object also writes the list and its QAMsg elements, so it fails
     * if those elements are not serializable.
     */
    private List<QAMsg> list;
    private boolean more;

    public LiveVodQaBean(int pageIndex, List<QAMsg> list, boolean more) {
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

    public List<QAMsg> getList() {
        return list;
    }

    public void setList(List<QAMsg> list) {
        this.list = list;
    }
}
