/*
 * Pairs a topic id with its rating, both as strings, and parcels them for passing between Android
 * components.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyRatingBean implements Parcelable {
    private String topicId;
    private String rating;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // topicId is written before rating, and the Parcel constructor reads them in that same
        // order. Reversing either side alone swaps the two values.
        dest.writeString(this.topicId);
        dest.writeString(this.rating);
    }

    public StudyRatingBean() {
    }

    protected StudyRatingBean(Parcel in) {
        this.topicId = in.readString();
        this.rating = in.readString();
    }

    /**
     * The platform looks up this static field to rebuild instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<StudyRatingBean> CREATOR = new Parcelable.Creator<StudyRatingBean>() {
        @Override
        public StudyRatingBean createFromParcel(Parcel source) {
            return new StudyRatingBean(source);
        }

        @Override
        public StudyRatingBean[] newArray(int size) {
            return new StudyRatingBean[size];
        }
    };
}
