/*
 * Schedule record passed between Android components as a Parcelable. writeToParcel writes the
 * thirteen fields in a fixed order. Both the Parcel constructor and readFromParcel read them back
 * in that same order. Any field that is added, removed or moved must therefore change all three
 * places together, or every later value is read into the wrong field.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoupleScheduleBean implements Parcelable {
    /**
     * CREATOR is the static entry the Android runtime looks up to rebuild instances from a Parcel.
     * It delegates to the Parcel constructor, and newArray allocates an array of the requested
     * size.
     */
    public static final Parcelable.Creator<CoupleScheduleBean> CREATOR = new Parcelable.Creator<CoupleScheduleBean>() {
        @Override
        public CoupleScheduleBean createFromParcel(Parcel source) {
            return new CoupleScheduleBean(source);
        }

        @Override
        public CoupleScheduleBean[] newArray(int size) {
            return new CoupleScheduleBean[size];
        }
    };
    /**
     * id : 1544771441559
     * type : 1
     * title : 22
     * description : 22
     * startTime : 1534768087650
     * endTime : 1534768087650
     * noticeType : 1
     * noticeTime : 1534768087650
     * file : a,b
     * finshStatus : 1
     * myFinshStatus : 1
     * createTime : 1534768087650
     * updateTime : 1534768087650
     */

    public long id;
    public int type;
    public String title;
    public String description;
    public long startTime;
    public long endTime;
    public int noticeType;
    public long noticeTime;
    public String file;
    public int finshStatus;
    public int myFinshStatus;
    public long createTime;
    public long updateTime;


    public CoupleScheduleBean() {
    }

    protected CoupleScheduleBean(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.noticeType = in.readInt();
        this.noticeTime = in.readLong();
        this.file = in.readString();
        this.finshStatus = in.readInt();
        this.myFinshStatus = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.noticeType);
        dest.writeLong(this.noticeTime);
        dest.writeString(this.file);
        dest.writeInt(this.finshStatus);
        dest.writeInt(this.myFinshStatus);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }

    /**
     * Overwrites the fields of this existing instance in place instead of creating a new one,
     * reading in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.type = source.readInt();
        this.title = source.readString();
        this.description = source.readString();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.noticeType = source.readInt();
        this.noticeTime = source.readLong();
        this.file = source.readString();
        this.finshStatus = source.readInt();
        this.myFinshStatus = source.readInt();
        this.createTime = source.readLong();
        this.updateTime = source.readLong();
    }
}
