package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;

/**
 * An attachment of a case or of an essence reply: the same entry as StudyMyCaseAnalysisFileBean,
 * with its own CREATOR so that a parcelled list reads back as this type.
 */
public class StudyCaseFileBean extends StudyMyCaseAnalysisFileBean {

    public StudyCaseFileBean() {
    }

    protected StudyCaseFileBean(Parcel in) {
        super(in);
    }

    public static final Creator<StudyCaseFileBean> CREATOR = new Creator<StudyCaseFileBean>() {
        @Override
        public StudyCaseFileBean createFromParcel(Parcel source) {
            return new StudyCaseFileBean(source);
        }

        @Override
        public StudyCaseFileBean[] newArray(int size) {
            return new StudyCaseFileBean[size];
        }
    };
}
