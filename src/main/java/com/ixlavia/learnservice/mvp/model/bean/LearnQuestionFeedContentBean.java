/*
 * Holds one entry under a question: its text, a type tag, image URLs, the teacher's name and its
 * creation time. It flattens to and from an Android Parcel, which lets it travel inside
 * LearnQuestionContentBean's parcelled reply list.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One reply or follow-up of a question thread; type "ask" marks the student's follow-up.
 */
public class LearnQuestionFeedContentBean implements Parcelable {

    private String content;
    /**
     * Plain text with no check in this class, so any value, including null, is stored as given.
     */
    private String type;
    private List<String> imgUrls;
    private String teacherName;
    private String createDt;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public LearnQuestionFeedContentBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: content, type, images, teacher name, time.
     * Reordering one side alone corrupts every field after the change.
     */
    protected LearnQuestionFeedContentBean(Parcel in) {
        content = in.readString();
        type = in.readString();
        // A null image list survives the round trip as null, and an empty list stays empty.
        imgUrls = in.createStringArrayList();
        teacherName = in.readString();
        createDt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set come back as null rather than as
        // empty strings.
        dest.writeString(content);
        dest.writeString(type);
        dest.writeStringList(imgUrls);
        dest.writeString(teacherName);
        dest.writeString(createDt);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR. LearnQuestionContentBean passes it to
     * createTypedArrayList to rebuild its reply list.
     */
    public static final Creator<LearnQuestionFeedContentBean> CREATOR = new Creator<LearnQuestionFeedContentBean>() {
        @Override
        public LearnQuestionFeedContentBean createFromParcel(Parcel in) {
            return new LearnQuestionFeedContentBean(in);
        }

        @Override
        public LearnQuestionFeedContentBean[] newArray(int size) {
            return new LearnQuestionFeedContentBean[size];
        }
    };
}
