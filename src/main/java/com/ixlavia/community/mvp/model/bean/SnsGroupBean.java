/*
 * Parcelable group record that can travel between Android components inside an Intent or Bundle.
 * The class-id value is held twice, in classId and class_id. getClassId and getClass_id each
 * return only their own field, with no fallback between them.
 */
package com.ixlavia.community.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group (weiba). The v1 API names its class id classId in some answers and class_id in others.
 */
public class SnsGroupBean implements Parcelable {
    private String weiba_id;
    private String name;
    private String logo;
    private String intro;
    private String classId;
    private String class_id;

    public SnsGroupBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, weiba_id through class_id, must match the reads in the Parcel
        // constructor exactly. A new field goes at the same position in both places, or every
        // later value is read into the wrong field.
        dest.writeString(this.weiba_id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.intro);
        dest.writeString(this.classId);
        dest.writeString(this.class_id);
    }

    protected SnsGroupBean(Parcel in) {
        this.weiba_id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.intro = in.readString();
        this.classId = in.readString();
        this.class_id = in.readString();
    }

    /**
     * Android looks up CREATOR to rebuild the object from a parcel; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<SnsGroupBean> CREATOR = new Creator<SnsGroupBean>() {
        public SnsGroupBean createFromParcel(Parcel source) {
            return new SnsGroupBean(source);
        }

        public SnsGroupBean[] newArray(int size) {
            return new SnsGroupBean[size];
        }
    };

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }

    public String getClassId() {
        return classId;
    }

    public String getClass_id() {
        return class_id;
    }
}
