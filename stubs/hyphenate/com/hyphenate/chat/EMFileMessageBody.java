/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private String fileName;
    private String localUrl;
    private String remoteUrl;

    EMFileMessageBody(String fileName, String localUrl) {
        this.fileName = fileName;
        this.localUrl = localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
