/*
 * Holds one code and name pair and can travel in a Parcel, for example through an Intent or
 * Bundle.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry (code and display name) of the roll record's option lists.
 */
public class PerfectDicBean implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, code then name, must match the read order in the Parcel constructor;
        // swapping one side swaps the two fields on arrival.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public PerfectDicBean() {
    }

    protected PerfectDicBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PerfectDicBean> CREATOR = new Parcelable.Creator<PerfectDicBean>() {
        @Override
        public PerfectDicBean createFromParcel(Parcel source) {
            return new PerfectDicBean(source);
        }

        @Override
        public PerfectDicBean[] newArray(int size) {
            return new PerfectDicBean[size];
        }
    };
}
