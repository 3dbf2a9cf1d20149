/*
 * Wraps the answer for a page of video posts: the outer object carries code and msg, and the
 * nested DataBean carries the page count and the records of that page.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * Answer of getPostsList: code 200 is success; data holds one page of video posts and the page
 * count.
 */
public class ElectiveVideoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class is static, so it can be created without an enclosing ElectiveVideoBean instance,
     * as a field-by-field builder must do.
     */
    public static class DataBean {
        /**
         * pages is a primitive int, so a missing count reads as 0.
         */
        private int pages;
        private List<ElectiveVideoContentBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ElectiveVideoContentBean> getRecords() {
            return records;
        }

        public void setRecords(List<ElectiveVideoContentBean> records) {
            this.records = records;
        }
    }
}
