/*
 * Holds one question: its id, title, text, creation time, solved marker, image URLs and nested
 * replies. It can be flattened into an Android Parcel and rebuilt from one. writeToParcel and the
 * Parcel constructor must handle the seven fields in the same order. The nested replies are
 * written and read through LearnQuestionFeedContentBean's own Parcelable code.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One question to the head teacher, with its images and the replies under it.
 */
public class LearnQuestionContentBean implements Parcelable {

    private String id;
    private String title;
    private String content;
    private String createDt;
    /**
     * The solved marker is stored as text rather than a boolean, so callers must compare its
     * string value.
     */
    private String isSolve;
    private List<String> imgUrls;
    private List<LearnQuestionFeedContentBean> gjtFeedbackVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<LearnQuestionFeedContentBean> getGjtFeedbackVoList() {
        return gjtFeedbackVoList;
    }

    public void setGjtFeedbackVoList(List<LearnQuestionFeedContentBean> gjtFeedbackVoList) {
        this.gjtFeedbackVoList = gjtFeedbackVoList;
    }

    public LearnQuestionContentBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Moving a line here without
     * moving its partner there would shift every later value into the wrong field.
     */
    protected LearnQuestionContentBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        createDt = in.readString();
        isSolve = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list, so
        // callers still need a null check after unparcelling.
        imgUrls = in.createStringArrayList();
        // Each reply is rebuilt through its own CREATOR, so the reply class's read and write order
        // must agree as well.
        gjtFeedbackVoList = in.createTypedArrayList(LearnQuestionFeedContentBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields may be null; writeString records that and readString returns null again.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createDt);
        dest.writeString(isSolve);
        // The two lists come last, matching the constructor's reads of createStringArrayList and
        // createTypedArrayList.
        dest.writeStringList(imgUrls);
        dest.writeTypedList(gjtFeedbackVoList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray lets the framework
     * allocate typed arrays of the given size.
     */
    public static final Creator<LearnQuestionContentBean> CREATOR = new Creator<LearnQuestionContentBean>() {
        @Override
        public LearnQuestionContentBean createFromParcel(Parcel in) {
            return new LearnQuestionContentBean(in);
        }

        @Override
        public LearnQuestionContentBean[] newArray(int size) {
            return new LearnQuestionContentBean[size];
        }
    };
}
