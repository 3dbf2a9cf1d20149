/*
 * Holds one subject entry as a code and name, plus a nested list of PerfectSubjectSonBean
 * children, and can be sent through a Parcel together with them. writeToParcel writes code, name,
 * then the list. The Parcel constructor reads them back in that order.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PerfectSubjectBean implements Parcelable {
    private String code;
    private String name;
    private List<PerfectSubjectSonBean> dicExsubjectkindList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PerfectSubjectSonBean> getDicExsubjectkindList() {
        return dicExsubjectkindList;
    }

    public void setDicExsubjectkindList(List<PerfectSubjectSonBean> dicExsubjectkindList) {
        this.dicExsubjectkindList = dicExsubjectkindList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // writeList records each element along with its class, so the element type must itself be
        // writable to a Parcel.
        dest.writeList(this.dicExsubjectkindList);
    }

    public PerfectSubjectBean() {
    }

    protected PerfectSubjectBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // The constructor always starts from a new empty list. A list that was null when written
        // therefore comes back empty rather than null.
        this.dicExsubjectkindList = new ArrayList<>();
        // The class loader lets the parcel create the PerfectSubjectSonBean elements while reading
        // the list.
        in.readList(this.dicExsubjectkindList, PerfectSubjectSonBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PerfectSubjectBean> CREATOR = new Parcelable.Creator<PerfectSubjectBean>() {
        @Override
        public PerfectSubjectBean createFromParcel(Parcel source) {
            return new PerfectSubjectBean(source);
        }

        @Override
        public PerfectSubjectBean[] newArray(int size) {
            return new PerfectSubjectBean[size];
        }
    };
}
