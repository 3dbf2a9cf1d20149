/*
 * Bundles one PerfectDataBean record with twelve lists of entries and lets the whole set travel
 * through a Parcel. Eleven lists hold PerfectDicBean items, and one, dicExsubjectList, holds
 * PerfectSubjectBean items. writeToParcel writes the record first, then the lists in declaration
 * order. The protected constructor reached via CREATOR reads them back in that same order using
 * each element type's CREATOR, so the write and read sequences must stay aligned.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PerfectInfoBean implements Parcelable {

    /**
     * Written with writeParcelable, which records the class name before the contents. The reader
     * therefore needs a class loader that can resolve PerfectDataBean.
     */
    private PerfectDataBean info;
    private List<PerfectDicBean> dicAccountsNatureList;
    private List<PerfectDicBean> dicExcertificateproveList;
    private List<PerfectDicBean> dicExeduCertificateList;
    private List<PerfectDicBean> dicExedubaktypeList;
    private List<PerfectDicBean> dicExedulevelList;
    /**
     * The only list whose element type differs. Its read must use PerfectSubjectBean.CREATOR, or
     * the entries are decoded with the wrong layout.
     */
    private List<PerfectSubjectBean> dicExsubjectList;
    private List<PerfectDicBean> dicIsgraduatebytvList;
    private List<PerfectDicBean> dicMaritalList;
    private List<PerfectDicBean> dicNationList;
    private List<PerfectDicBean> dicOccupationList;
    private List<PerfectDicBean> dicPoliticsstatuList;
    private List<PerfectDicBean> dicStudentNumberStatusList;

    public PerfectDataBean getInfo() {
        return info;
    }

    public void setInfo(PerfectDataBean info) {
        this.info = info;
    }

    public List<PerfectDicBean> getDicAccountsNatureList() {
        return dicAccountsNatureList;
    }

    public void setDicAccountsNatureList(List<PerfectDicBean> dicAccountsNatureList) {
        this.dicAccountsNatureList = dicAccountsNatureList;
    }

    public List<PerfectDicBean> getDicExcertificateproveList() {
        return dicExcertificateproveList;
    }

    public void setDicExcertificateproveList(List<PerfectDicBean> dicExcertificateproveList) {
        this.dicExcertificateproveList = dicExcertificateproveList;
    }

    public List<PerfectDicBean> getDicExeduCertificateList() {
        return dicExeduCertificateList;
    }

    public void setDicExeduCertificateList(List<PerfectDicBean> dicExeduCertificateList) {
        this.dicExeduCertificateList = dicExeduCertificateList;
    }

    public List<PerfectDicBean> getDicExedubaktypeList() {
        return dicExedubaktypeList;
    }

    public void setDicExedubaktypeList(List<PerfectDicBean> dicExedubaktypeList) {
        this.dicExedubaktypeList = dicExedubaktypeList;
    }

    public List<PerfectDicBean> getDicExedulevelList() {
        return dicExedulevelList;
    }

    public void setDicExedulevelList(List<PerfectDicBean> dicExedulevelList) {
        this.dicExedulevelList = dicExedulevelList;
    }

    public List<PerfectSubjectBean> getDicExsubjectList() {
        return dicExsubjectList;
    }

    public void setDicExsubjectList(List<PerfectSubjectBean> dicExsubjectList) {
        this.dicExsubjectList = dicExsubjectList;
    }

    public List<PerfectDicBean> getDicIsgraduatebytvList() {
        return dicIsgraduatebytvList;
    }

    public void setDicIsgraduatebytvList(List<PerfectDicBean> dicIsgraduatebytvList) {
        this.dicIsgraduatebytvList = dicIsgraduatebytvList;
    }

    public List<PerfectDicBean> getDicMaritalList() {
        return dicMaritalList;
    }

    public void setDicMaritalList(List<PerfectDicBean> dicMaritalList) {
        this.dicMaritalList = dicMaritalList;
    }

    public List<PerfectDicBean> getDicNationList() {
        return dicNationList;
    }

    public void setDicNationList(List<PerfectDicBean> dicNationList) {
        this.dicNationList = dicNationList;
    }

    public List<PerfectDicBean> getDicOccupationList() {
        return dicOccupationList;
    }

    public void setDicOccupationList(List<PerfectDicBean> dicOccupationList) {
        this.dicOccupationList = dicOccupationList;
    }

    public List<PerfectDicBean> getDicPoliticsstatuList() {
        return dicPoliticsstatuList;
    }

    public void setDicPoliticsstatuList(List<PerfectDicBean> dicPoliticsstatuList) {
        this.dicPoliticsstatuList = dicPoliticsstatuList;
    }

    public List<PerfectDicBean> getDicStudentNumberStatusList() {
        return dicStudentNumberStatusList;
    }

    public void setDicStudentNumberStatusList(List<PerfectDicBean> dicStudentNumberStatusList) {
        this.dicStudentNumberStatusList = dicStudentNumberStatusList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size, or -1 for a null list, and then each element through
     * its own writeToParcel. A null list therefore comes back null, and an empty list comes back
     * as an empty list. flags is passed on to the nested record.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.dicAccountsNatureList);
        dest.writeTypedList(this.dicExcertificateproveList);
        dest.writeTypedList(this.dicExeduCertificateList);
        dest.writeTypedList(this.dicExedubaktypeList);
        dest.writeTypedList(this.dicExedulevelList);
        dest.writeTypedList(this.dicExsubjectList);
        dest.writeTypedList(this.dicIsgraduatebytvList);
        dest.writeTypedList(this.dicMaritalList);
        dest.writeTypedList(this.dicNationList);
        dest.writeTypedList(this.dicOccupationList);
        dest.writeTypedList(this.dicPoliticsstatuList);
        dest.writeTypedList(this.dicStudentNumberStatusList);
    }

    /**
     * Kept so instances can be built in code and filled by setters; Java drops the implicit no-arg
     * constructor once the Parcel constructor exists.
     */
    public PerfectInfoBean() {
    }

    /**
     * Reads in writeToParcel's order. Lists come back as ArrayList whatever List implementation
     * was written. PerfectDataBean's class loader is passed because readParcelable needs a loader
     * to find the nested type's CREATOR, and the framework's default loader may not see
     * application classes.
     */
    protected PerfectInfoBean(Parcel in) {
        this.info = in.readParcelable(PerfectDataBean.class.getClassLoader());
        this.dicAccountsNatureList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicExcertificateproveList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicExeduCertificateList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicExedubaktypeList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicExedulevelList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        // Must use the same element type that writeTypedList wrote at this position, the sixth
        // list after the record.
        this.dicExsubjectList = in.createTypedArrayList(PerfectSubjectBean.CREATOR);
        this.dicIsgraduatebytvList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicMaritalList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicNationList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicOccupationList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicPoliticsstatuList = in.createTypedArrayList(PerfectDicBean.CREATOR);
        this.dicStudentNumberStatusList = in.createTypedArrayList(PerfectDicBean.CREATOR);
    }

    /**
     * Looked up by the name CREATOR when this bean is read from a Parcel, including when it is
     * nested in an Intent or Bundle.
     */
    public static final Parcelable.Creator<PerfectInfoBean> CREATOR = new Parcelable.Creator<PerfectInfoBean>() {
        @Override
        public PerfectInfoBean createFromParcel(Parcel source) {
            return new PerfectInfoBean(source);
        }

        @Override
        public PerfectInfoBean[] newArray(int size) {
            return new PerfectInfoBean[size];
        }
    };
}
