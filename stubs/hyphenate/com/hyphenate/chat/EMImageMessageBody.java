/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

import java.io.File;

/** A picture: its file, and the small copy that a received picture shows before it is fetched. */
public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getName(), imageFile.getAbsolutePath());
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
