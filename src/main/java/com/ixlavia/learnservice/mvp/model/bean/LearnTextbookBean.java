/*
 * Holds one textbook's id, names, cover, price and buy status as strings, plus a boolean flag, and
 * round-trips through an Android Parcel. The flag is written into the parcel too, so a flag set
 * before parcelling is still set after unparcelling.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One textbook of a term; flag marks it chosen for an order.
 */
public class LearnTextbookBean implements Parcelable {

    private String textbookId;
    private String textbookName;
    private String courseName;
    private String cover;
    /**
     * Price is text, so any sum or comparison needs parsing first.
     */
    private String price;
    private String buyStatus;
    /**
     * A newly created instance starts with this false until setFlag changes it.
     */
    private boolean flag;

    public LearnTextbookBean() {
    }

    /**
     * Must read in the same order writeToParcel writes: six strings, then the flag byte.
     */
    protected LearnTextbookBean(Parcel in) {
        textbookId = in.readString();
        textbookName = in.readString();
        courseName = in.readString();
        cover = in.readString();
        price = in.readString();
        buyStatus = in.readString();
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        flag = in.readByte() != 0;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textbookId);
        dest.writeString(textbookName);
        dest.writeString(courseName);
        dest.writeString(cover);
        dest.writeString(price);
        dest.writeString(buyStatus);
        // The flag travels as one byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (flag ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds each book through the protected Parcel
     * constructor.
     */
    public static final Creator<LearnTextbookBean> CREATOR = new Creator<LearnTextbookBean>() {
        @Override
        public LearnTextbookBean createFromParcel(Parcel in) {
            return new LearnTextbookBean(in);
        }

        @Override
        public LearnTextbookBean[] newArray(int size) {
            return new LearnTextbookBean[size];
        }
    };
}
