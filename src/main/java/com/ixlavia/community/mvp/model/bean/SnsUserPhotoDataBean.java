/*
 * Pairs a total count with a list of SnsUserPhotoBean photos, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsUserPhotoDataBean {
    private int total;
    private List<SnsUserPhotoBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsUserPhotoBean> getList() {
        return list;
    }
}
