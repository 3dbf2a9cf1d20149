/*
 * Holds one page of articles: a total count and the list of this page's entries, both set through
 * plain accessors. The nested Article exposes public fields and keeps createTime as a long.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a public account's articles.
 */
public class CoupleArticleDataBean implements Serializable {

    private int total;

    private List<Article> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Article> getList() {
        return list;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }

    /** one article: title, summary, picture and link */
    public static class Article implements Serializable {
        public String title;
        public String summary;
        public String image;
        public String url;
        public long createTime;
    }
}
