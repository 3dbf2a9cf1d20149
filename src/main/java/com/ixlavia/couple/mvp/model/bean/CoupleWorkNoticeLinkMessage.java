/*
 * Serializable announcement link that can hold nested links of the same type in items, so the
 * links form a tree.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告中的链接，本身就自带children
 */
public class CoupleWorkNoticeLinkMessage implements Serializable {

    private static final long serialVersionUID = 1L;
    public String title;
    public String image;
    public String link;
    public List<CoupleWorkNoticeLinkMessage> items;

    public CoupleWorkNoticeLinkMessage() {
    }

    /**
     * Checks for child links, not for further pages, and is the test to make before calling
     * getSubLink.
     */
    public boolean hasMore() {
        return this.items != null && !this.items.isEmpty();
    }

    /**
     * Reads items directly, so it throws when items is null or the position is out of range.
     */
    public CoupleWorkNoticeLinkMessage getSubLink(int position) {
        return this.items.get(position);
    }
}
