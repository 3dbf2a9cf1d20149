/*
 * Serializable holder for one notice's title, body text, image, link and sending server account,
 * each a string with a getter and a setter. Nothing here checks or fills the fields, so any of
 * them may be null until a caller sets it.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The content of a work notice (action 600): title, text, picture, link and the sending account.
 */
public class CoupleWorkNoticeMessage implements Serializable {

    private String title;

    private String content;

    private String image;

    private String link;

    private String serverAccount;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getServerAccount() {
        return serverAccount;
    }

    public void setServerAccount(String serverAccount) {
        this.serverAccount = serverAccount;
    }
}
