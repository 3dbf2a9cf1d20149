/*
 * Serializable link attached to a moment, made of a title, an image, a link and content text.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 动态中的链接消息
 */
public class CoupleMomentLink implements Serializable {
    public static final transient String NAME = CoupleMomentLink.class.getSimpleName();
    private static final long serialVersionUID = 1L;
    public String title;
    public String image;
    public String link;
    public String content;

    /**
     * Returns an empty string when title is null. Otherwise it returns title, a newline, then
     * link, so title "A" with a null link gives "A\nnull".
     */
    @Override
    public String toString() {
        return this.title == null ? "" : this.title + "\n" + this.link;
    }
}
