/*
 * Describes one image by a display url, an original url, a middle-size url and an int id. It
 * implements Parcelable so it can be written to and rebuilt from an Android Parcel, for example
 * when it is put in an Intent or Bundle.
 */
package com.ixlavia.community.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SnsImageBean implements Parcelable {
    private String url;//显示的图片url
    private String oriUrl;//原图url
    private String middleUrl;//中等大小图
    private int id;//image id

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriUrl() {
        return oriUrl;
    }

    public void setOriUrl(String oriUrl) {
        this.oriUrl = oriUrl;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    public SnsImageBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the four fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is url, oriUrl, middleUrl, id. The Parcel constructor reads in this same
        // order, so a new field must be added at the same position in both places.
        dest.writeString(this.url);
        dest.writeString(this.oriUrl);
        dest.writeString(this.middleUrl);
        dest.writeInt(this.id);
    }

    /**
     * Rebuilds the fields from a Parcel that writeToParcel filled; a null string that was written
     * comes back as null.
     */
    protected SnsImageBean(Parcel in) {
        this.url = in.readString();
        this.oriUrl = in.readString();
        this.middleUrl = in.readString();
        this.id = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to unparcel this class. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<SnsImageBean> CREATOR = new Creator<SnsImageBean>() {
        public SnsImageBean createFromParcel(Parcel source) {
            return new SnsImageBean(source);
        }

        public SnsImageBean[] newArray(int size) {
            return new SnsImageBean[size];
        }
    };
}
