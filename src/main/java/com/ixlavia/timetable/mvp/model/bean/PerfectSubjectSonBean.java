/*
 * A code and name pair that can be passed between components through a Parcel, in the same layout
 * as PerfectDicBean.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject kind under a PerfectSubjectBean: code and display name.
 */
public class PerfectSubjectSonBean implements Parcelable {
    private String code;
    private String name;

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

    /**
     * describeContents returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public PerfectSubjectSonBean() {
    }

    protected PerfectSubjectSonBean(Parcel in) {
        // Reads must follow writeToParcel's order, code first and then name, since a Parcel holds
        // values by position, not by key.
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * The CREATOR field is looked up by the Parcelable machinery to unmarshal this type.
     */
    public static final Parcelable.Creator<PerfectSubjectSonBean> CREATOR = new Parcelable.Creator<PerfectSubjectSonBean>() {
        @Override
        public PerfectSubjectSonBean createFromParcel(Parcel source) {
            return new PerfectSubjectSonBean(source);
        }

        @Override
        public PerfectSubjectSonBean[] newArray(int size) {
            return new PerfectSubjectSonBean[size];
        }
    };
}
