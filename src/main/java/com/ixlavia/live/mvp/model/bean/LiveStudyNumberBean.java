/*
 * Gson's @SerializedName binds the REALNAME and IMGPATH JSON keys to these fields. Renaming the
 * Java fields leaves the wire format alone, but the keys must match the server's spelling exactly.
 */
package com.ixlavia.live.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 参与辅导的一位同学
 */
public class LiveStudyNumberBean {

    @SerializedName("REALNAME")
    private String mRealName;
    @SerializedName("IMGPATH")
    private String mImgPath;

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String mRealName) {
        this.mRealName = mRealName;
    }

    public String getImgPath() {
        return mImgPath;
    }

    public void setImgPath(String mImgPath) {
        this.mImgPath = mImgPath;
    }
}
