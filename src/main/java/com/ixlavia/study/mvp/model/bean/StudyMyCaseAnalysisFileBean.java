/*
 * Describes one attached file by three Strings and lets it travel through an Android Parcel.
 * writeToParcel writes fileId, paths and names in that order, and the Parcel constructor, which
 * CREATOR calls, reads them in the same order. Null Strings survive the round trip, because
 * writeString and readString carry null.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyMyCaseAnalysisFileBean implements Parcelable {
    private String fileId;
    private String paths;
    private String names;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. If fileId "a", paths "b"
        // and names "c" were read with the first two reads swapped, paths would come back as "a".
        dest.writeString(this.fileId);
        dest.writeString(this.paths);
        dest.writeString(this.names);
    }

    public StudyMyCaseAnalysisFileBean() {
    }

    protected StudyMyCaseAnalysisFileBean(Parcel in) {
        this.fileId = in.readString();
        this.paths = in.readString();
        this.names = in.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild instances. newArray only allocates an
     * array of nulls for the given size.
     */
    public static final Parcelable.Creator<StudyMyCaseAnalysisFileBean> CREATOR = new Parcelable.Creator<StudyMyCaseAnalysisFileBean>() {
        @Override
        public StudyMyCaseAnalysisFileBean createFromParcel(Parcel source) {
            return new StudyMyCaseAnalysisFileBean(source);
        }

        @Override
        public StudyMyCaseAnalysisFileBean[] newArray(int size) {
            return new StudyMyCaseAnalysisFileBean[size];
        }
    };
}
