/*
 * Describes one downloadable file of an offline activity and carries its mutable download
 * bookkeeping. StudyOfflineActBean finds resources here by URL or downloadId and writes state,
 * progress and the id onto them. Its getLeaveResourceList also fills isChild and index.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyOfflineResourceBean {
    private String URL;
    private String TYPE;
    private String ISZIP;
    /**
     * Kept as text; StudyOfflineActBean.getResoureceSize parses it with Integer.parseInt, so it
     * must be null, empty or a decimal integer.
     */
    private String SIZES;
    private String state;//课件下载
    private int progress;//下载进度
    private int downloadId;//下载id
    /**
     * getLeaveResourceList sets this to true, together with index, for resources taken from a
     * child activity; otherwise it keeps the default false.
     */
    private boolean isChild;
    private int index;//在第几个chapter_child索引

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getISZIP() {
        return ISZIP;
    }

    public void setISZIP(String ISZIP) {
        this.ISZIP = ISZIP;
    }

    public String getSIZES() {
        return SIZES;
    }

    public void setSIZES(String SIZES) {
        this.SIZES = SIZES;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
