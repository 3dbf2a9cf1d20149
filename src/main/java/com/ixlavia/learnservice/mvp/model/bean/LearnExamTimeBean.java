/*
 * Carries a pair of exam start and end strings and makes them Parcelable, so the pair can be
 * passed through a Parcel or Bundle. The upper-case field names are kept, as they are, in the
 * accessor names.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnExamTimeBean implements Parcelable{

    private String EXAM_ST;
    private String EXAM_END;

    public String getEXAM_ST() {
        return EXAM_ST;
    }

    public void setEXAM_ST(String value) {
        this.EXAM_ST = value;
    }

    public String getEXAM_END() {
        return EXAM_END;
    }

    public void setEXAM_END(String value) {
        this.EXAM_END = value;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which is true because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is start then end, and it must match the read order in the Parcel
        // constructor, or the two values swap on arrival.
        dest.writeString(this.EXAM_ST);
        dest.writeString(this.EXAM_END);
    }

    public LearnExamTimeBean() {
    }

    protected LearnExamTimeBean(Parcel in) {
        // Reads in the same order writeToParcel wrote; a null string that was written comes back
        // as null.
        this.EXAM_ST = in.readString();
        this.EXAM_END = in.readString();
    }

    public static final Parcelable.Creator<LearnExamTimeBean> CREATOR = new Parcelable.Creator<LearnExamTimeBean>() {
        @Override
        public LearnExamTimeBean createFromParcel(Parcel source) {
            // Rebuilds an instance by delegating to the protected Parcel constructor.
            return new LearnExamTimeBean(source);
        }

        @Override
        public LearnExamTimeBean[] newArray(int size) {
            return new LearnExamTimeBean[size];
        }
    };
}
