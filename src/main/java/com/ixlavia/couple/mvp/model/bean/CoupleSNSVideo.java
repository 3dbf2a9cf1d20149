package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * A video of a chat message: file name, thumbnail file name, length in seconds, size in bytes and
 * mode (orientation). Chat videos live in the chat bucket.
 */
public class CoupleSNSVideo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String video;

    public String image;

    public long duration;

    public long size;

    public byte mode;

    public String getBucket() {
        return "chat-space";
    }
}
