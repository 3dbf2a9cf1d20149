/*
 * Holds one note as eight String fields and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order. Every field is a String, so a null value survives the
 * round trip unchanged. Adding a field means adding it at the same position on both sides.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyNoteMapBean implements Parcelable {
    /**
     * 班级ID
     */
    private String CLASS_ID;

    private String CREATED_DT;
    /**
     * A flag stored as text rather than a boolean. Tests must compare Strings and allow for null.
     */
    private String IS_COMMUNION;
    private String NOTE_CONTENT;
    /**
     * Kept as a String ID, so comparisons need equals() rather than ==.
     */
    private String NOTE_ID;
    private String NOTE_TITLE;
    private String REALNAME;
    /**
     * 课程ID
     */
    private String TERMCOURSE_ID;

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    public String getIS_COMMUNION() {
        return IS_COMMUNION;
    }

    public void setIS_COMMUNION(String IS_COMMUNION) {
        this.IS_COMMUNION = IS_COMMUNION;
    }

    public String getNOTE_CONTENT() {
        return NOTE_CONTENT;
    }

    public void setNOTE_CONTENT(String NOTE_CONTENT) {
        this.NOTE_CONTENT = NOTE_CONTENT;
    }

    public String getNOTE_ID() {
        return NOTE_ID;
    }

    public void setNOTE_ID(String NOTE_ID) {
        this.NOTE_ID = NOTE_ID;
    }

    public String getNOTE_TITLE() {
        return NOTE_TITLE;
    }

    public void setNOTE_TITLE(String NOTE_TITLE) {
        this.NOTE_TITLE = NOTE_TITLE;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These eight writes are all writeString. That lets one position be read back as the wrong
        // field without any error, so the constructor's reads must follow this exact sequence.
        dest.writeString(this.CLASS_ID);
        dest.writeString(this.CREATED_DT);
        dest.writeString(this.IS_COMMUNION);
        dest.writeString(this.NOTE_CONTENT);
        dest.writeString(this.NOTE_ID);
        dest.writeString(this.NOTE_TITLE);
        dest.writeString(this.REALNAME);
        dest.writeString(this.TERMCOURSE_ID);
    }

    public StudyNoteMapBean() {
    }

    /**
     * Reads in the same order as writeToParcel. If REALNAME were read before NOTE_TITLE, the two
     * values would swap silently.
     */
    protected StudyNoteMapBean(Parcel in) {
        this.CLASS_ID = in.readString();
        this.CREATED_DT = in.readString();
        this.IS_COMMUNION = in.readString();
        this.NOTE_CONTENT = in.readString();
        this.NOTE_ID = in.readString();
        this.NOTE_TITLE = in.readString();
        this.REALNAME = in.readString();
        this.TERMCOURSE_ID = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild the bean from a Parcel. newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<StudyNoteMapBean> CREATOR = new Parcelable.Creator<StudyNoteMapBean>() {
        @Override
        public StudyNoteMapBean createFromParcel(Parcel source) {
            return new StudyNoteMapBean(source);
        }

        @Override
        public StudyNoteMapBean[] newArray(int size) {
            return new StudyNoteMapBean[size];
        }
    };
}
