/*
 * Gson fills the list from the JSON key imageList, parsing each entry as a StudyCertificateBean.
 * When the key is absent, the getter returns null, not an empty list.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyCertificateWrapperBean {
    @SerializedName("imageList")
    private List<StudyCertificateBean> mAllCertificate;

    public List<StudyCertificateBean> getAllCertificate() {
        return mAllCertificate;
    }

    public void setAllCertificate(List<StudyCertificateBean> allCertificate) {
        mAllCertificate = allCertificate;
    }
}
