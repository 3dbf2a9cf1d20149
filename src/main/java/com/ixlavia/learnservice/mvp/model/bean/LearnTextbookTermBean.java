/*
 * Holds one term's course-purchase data (status, end date, name, count, price, id and its textbook
 * list) and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order, and CREATOR is what the platform
 * calls to rebuild an instance from a Parcel.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LearnTextbookTermBean implements Parcelable {

    private String status;
    private String buyCourseEndDate;
    private String termName;
    private String totalNumber;
    private String totalPrice;
    private String termId;
    /**
     * Nested beans are parceled through LearnTextbookBean.CREATOR, so that class must stay
     * Parcelable for this bean to round-trip.
     */
    private List<LearnTextbookBean> textbooks;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBuyCourseEndDate() {
        return buyCourseEndDate;
    }

    public void setBuyCourseEndDate(String buyCourseEndDate) {
        this.buyCourseEndDate = buyCourseEndDate;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public List<LearnTextbookBean> getTextbooks() {
        return textbooks;
    }

    public void setTextbooks(List<LearnTextbookBean> textbooks) {
        this.textbooks = textbooks;
    }


    @Override
    public int describeContents() {
        // Zero means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: six strings, then the list. Any change
        // here must be mirrored in the Parcel constructor below, or every field after the change
        // will read the wrong value.
        dest.writeString(this.status);
        dest.writeString(this.buyCourseEndDate);
        dest.writeString(this.termName);
        dest.writeString(this.totalNumber);
        dest.writeString(this.totalPrice);
        dest.writeString(this.termId);
        dest.writeTypedList(this.textbooks);
    }

    /**
     * Public no-argument constructor, used when the bean is built through its setters rather than
     * from a Parcel.
     */
    public LearnTextbookTermBean() {
    }

    protected LearnTextbookTermBean(Parcel in) {
        this.status = in.readString();
        this.buyCourseEndDate = in.readString();
        this.termName = in.readString();
        this.totalNumber = in.readString();
        this.totalPrice = in.readString();
        this.termId = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // textbooks list survives the round trip as null.
        this.textbooks = in.createTypedArrayList(LearnTextbookBean.CREATOR);
    }

    /**
     * Both the platform and the nested-list read of any parent bean find this field by name, so it
     * must stay public static final and named CREATOR.
     */
    public static final Parcelable.Creator<LearnTextbookTermBean> CREATOR = new Parcelable.Creator<LearnTextbookTermBean>() {
        @Override
        public LearnTextbookTermBean createFromParcel(Parcel source) {
            return new LearnTextbookTermBean(source);
        }

        @Override
        public LearnTextbookTermBean[] newArray(int size) {
            return new LearnTextbookTermBean[size];
        }
    };
}
