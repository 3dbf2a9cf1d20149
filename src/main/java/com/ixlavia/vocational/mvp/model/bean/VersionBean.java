package com.ixlavia.vocational.mvp.model.bean;

/**
 * The app store's newest version of this app: versionName, the apk's url, the change log, the size and whether the update is forced ("1").
 */
public class VersionBean {
    private String versionName;
    private String url;
    private String content;
    private String size;
    private String isForce;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }
}
