/*
 * Wraps one StudyQuestionNairesOptRealBean under map and parcels it by handing it to
 * writeParcelable, so that inner type must itself implement Parcelable. CREATOR rebuilds the
 * wrapper by reading the inner bean back with its own class loader.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyQuestionNairesOptBean implements Parcelable {

    /**
     * May be null; a null map survives parceling as null.
     */
    private StudyQuestionNairesOptRealBean map;

    public StudyQuestionNairesOptRealBean getMap() {
        return map;
    }

    public void setMap(StudyQuestionNairesOptRealBean map) {
        this.map = map;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Records the inner class name and then that bean's own fields, or a null marker when map
        // is null.
        dest.writeParcelable(this.map, flags);
    }

    public StudyQuestionNairesOptBean() {
    }

    protected StudyQuestionNairesOptBean(Parcel in) {
        // The inner class loader lets the Parcel find the recorded class; without it the class
        // lookup can fail.
        this.map = in.readParcelable(StudyQuestionNairesOptRealBean.class.getClassLoader());
    }

    /**
     * Framework entry point for rebuilding wrappers; newArray returns an array of nulls.
     */
    public static final Creator<StudyQuestionNairesOptBean> CREATOR = new Creator<StudyQuestionNairesOptBean>() {
        @Override
        public StudyQuestionNairesOptBean createFromParcel(Parcel source) {
            return new StudyQuestionNairesOptBean(source);
        }

        @Override
        public StudyQuestionNairesOptBean[] newArray(int size) {
            return new StudyQuestionNairesOptBean[size];
        }
    };
}
