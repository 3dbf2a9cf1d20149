/*
 * Wraps one StudyCommentSubMapBean, flattens its twelve string values into a Parcel and builds a
 * fresh map bean from them on read, which lets StudyCommentBean carry these objects as a typed
 * list. The Parcel constructor and writeToParcel must use the same order.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyCommentSubBean implements Parcelable {

    private StudyCommentSubMapBean map;

    /**
     * Always creates a new map and fills it through its setters in write order; e.g. the seventh
     * read goes to setR.
     */
    public StudyCommentSubBean(Parcel source){
        map  = new StudyCommentSubMapBean();
        map.setCREATED_BY(source.readString());
        map.setFORUM_ID(source.readString());
        map.setUSER_ID(source.readString());
        map.setHEAD_IMG(source.readString());
        map.setUSER_NAME(source.readString());
        map.setFORUM_REPLY_ID(source.readString());
        map.setR(source.readString());
        map.setREPLY_TITLE(source.readString());
        map.setFORUM_CONTENT(source.readString());
        map.setIMG_PATH(source.readString());
        map.setCREATED(source.readString());
        map.setCREATED_DT(source.readString());
    }

    public StudyCommentSubMapBean getMap() {
        return map;
    }

    public void setMap(StudyCommentSubMapBean map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads every value through map's getters, so map must be set before writing; the no-arg
     * constructor leaves it null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(map.getCREATED_BY());
        dest.writeString(map.getFORUM_ID());
        dest.writeString(map.getUSER_ID());
        dest.writeString(map.getHEAD_IMG());
        dest.writeString(map.getUSER_NAME());
        dest.writeString(map.getFORUM_REPLY_ID());
        dest.writeString(map.getR());
        dest.writeString(map.getREPLY_TITLE());
        dest.writeString(map.getFORUM_CONTENT());
        dest.writeString(map.getIMG_PATH());
        dest.writeString(map.getCREATED());
        dest.writeString(map.getCREATED_DT());
    }

    public StudyCommentSubBean() {
    }


    /**
     * Passed to createTypedArrayList in StudyCommentBean to rebuild each list element.
     */
    public static final Creator<StudyCommentSubBean> CREATOR = new Creator<StudyCommentSubBean>() {
        @Override
        public StudyCommentSubBean createFromParcel(Parcel source) {
            return new StudyCommentSubBean(source);
        }

        @Override
        public StudyCommentSubBean[] newArray(int size) {
            return new StudyCommentSubBean[size];
        }
    };
}
