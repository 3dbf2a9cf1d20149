/*
 * Carries one record made of seventeen string values and a list of StudyCaseFileBean entries, and
 * moves it between Android components through Parcel. The Parcel constructor and writeToParcel
 * must handle the eighteen values in the same order, with the list first. CREATOR is the entry
 * point the platform calls to rebuild an instance. The getters and setters are plain field access
 * with no checks or conversion.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudyCaseEssenceBean  implements Parcelable {

    /**
     * Declared as ArrayList, which is the type readArrayList returns; getFileList hands out this
     * same object as a List, so a caller's changes to it show in the bean.
     */
    private ArrayList<StudyCaseFileBean> fileList;
    private String REPLYFILE_NAME;
    private String REPLYFILE_PATH;
    private String USER_ID;
    private String REPLY_TITLE;
    private String REPLY_CONTENT;
    private String STUD_REALNAME;
    private String FILE_USER_ID;
    private String IMG_PATH;
    private String REALNAME;
    private String TCHR_COMMENTS;
    private String STUD_IMG_PATH;
    private String TCHR_REALNAME;
    private String SCORE_POINT;
    private String TCHR_IMG_PATH;
    private String R;
    private String IS_RECOMMEND;
    private String CREATED_DT;

    /**
     * Rebuilds the bean by reading values back in exactly the order writeToParcel wrote them; one
     * read out of place shifts later values into the wrong fields, e.g. swapping the first two
     * string reads would put the path in REPLYFILE_NAME and the name in REPLYFILE_PATH.
     */
    public StudyCaseEssenceBean(Parcel source){
        // The class loader of StudyCaseFileBean is passed so the list's elements can be recreated
        // on read; a null list written by writeList comes back as null.
        fileList = source.readArrayList(StudyCaseFileBean.class.getClassLoader());
        REPLYFILE_NAME = source.readString();
        REPLYFILE_PATH = source.readString();
        USER_ID = source.readString();
        REPLY_TITLE = source.readString();
        REPLY_CONTENT = source.readString();
        STUD_REALNAME = source.readString();
        FILE_USER_ID = source.readString();
        IMG_PATH = source.readString();
        REALNAME = source.readString();
        TCHR_COMMENTS = source.readString();
        STUD_IMG_PATH = source.readString();
        TCHR_REALNAME = source.readString();
        SCORE_POINT = source.readString();
        TCHR_IMG_PATH = source.readString();
        R = source.readString();
        IS_RECOMMEND = source.readString();
        CREATED_DT = source.readString();

    }

    /**
     * Returns the stored list itself, or null if none was read or set.
     */
    public List<StudyCaseFileBean> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<StudyCaseFileBean> fileList) {
        this.fileList = fileList;
    }

    public String getREPLYFILE_NAME() {
        return REPLYFILE_NAME;
    }

    public void setREPLYFILE_NAME(String REPLYFILE_NAME) {
        this.REPLYFILE_NAME = REPLYFILE_NAME;
    }

    public String getREPLYFILE_PATH() {
        return REPLYFILE_PATH;
    }

    public void setREPLYFILE_PATH(String REPLYFILE_PATH) {
        this.REPLYFILE_PATH = REPLYFILE_PATH;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getREPLY_TITLE() {
        return REPLY_TITLE;
    }

    public void setREPLY_TITLE(String REPLY_TITLE) {
        this.REPLY_TITLE = REPLY_TITLE;
    }

    public String getREPLY_CONTENT() {
        return REPLY_CONTENT;
    }

    public void setREPLY_CONTENT(String REPLY_CONTENT) {
        this.REPLY_CONTENT = REPLY_CONTENT;
    }

    public String getSTUD_REALNAME() {
        return STUD_REALNAME;
    }

    public void setSTUD_REALNAME(String STUD_REALNAME) {
        this.STUD_REALNAME = STUD_REALNAME;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getTCHR_COMMENTS() {
        return TCHR_COMMENTS;
    }

    public void setTCHR_COMMENTS(String TCHR_COMMENTS) {
        this.TCHR_COMMENTS = TCHR_COMMENTS;
    }

    public String getSTUD_IMG_PATH() {
        return STUD_IMG_PATH;
    }

    public void setSTUD_IMG_PATH(String STUD_IMG_PATH) {
        this.STUD_IMG_PATH = STUD_IMG_PATH;
    }

    public String getTCHR_REALNAME() {
        return TCHR_REALNAME;
    }

    public void setTCHR_REALNAME(String TCHR_REALNAME) {
        this.TCHR_REALNAME = TCHR_REALNAME;
    }

    public String getSCORE_POINT() {
        return SCORE_POINT;
    }

    public void setSCORE_POINT(String SCORE_POINT) {
        this.SCORE_POINT = SCORE_POINT;
    }

    public String getTCHR_IMG_PATH() {
        return TCHR_IMG_PATH;
    }

    public void setTCHR_IMG_PATH(String TCHR_IMG_PATH) {
        this.TCHR_IMG_PATH = TCHR_IMG_PATH;
    }

    public String getR() {
        return R;
    }

    public void setR(String r) {
        R = r;
    }

    public String getIS_RECOMMEND() {
        return IS_RECOMMEND;
    }

    public void setIS_RECOMMEND(String IS_RECOMMEND) {
        this.IS_RECOMMEND = IS_RECOMMEND;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    /**
     * Writes the list first and then the seventeen strings in the order the Parcel constructor
     * reads them; null strings are allowed and read back as null, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can write.
        dest.writeList(fileList);
        dest.writeString(REPLYFILE_NAME);
        dest.writeString(REPLYFILE_PATH);
        dest.writeString(USER_ID);
        dest.writeString(REPLY_TITLE);
        dest.writeString(REPLY_CONTENT);
        dest.writeString(STUD_REALNAME);
        dest.writeString(FILE_USER_ID);
        dest.writeString(IMG_PATH);
        dest.writeString(REALNAME);
        dest.writeString(TCHR_COMMENTS);
        dest.writeString(STUD_IMG_PATH);
        dest.writeString(TCHR_REALNAME);
        dest.writeString(SCORE_POINT);
        dest.writeString(TCHR_IMG_PATH);
        dest.writeString(R);
        dest.writeString(IS_RECOMMEND);
        dest.writeString(CREATED_DT);

    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances; newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<StudyCaseEssenceBean> CREATOR = new Creator<StudyCaseEssenceBean>() {
        @Override
        public StudyCaseEssenceBean createFromParcel(Parcel source) {
            return new StudyCaseEssenceBean(source);
        }

        @Override
        public StudyCaseEssenceBean[] newArray(int size) {
            return new StudyCaseEssenceBean[size];
        }
    };

}
