package com.ixlavia.couple.mvp.model.bean;

import java.io.File;
import java.io.Serializable;

/**
 * A local file to upload into a bucket of the IM server's file store under a key.
 */
public class CoupleFileResource implements Serializable {

    private static final long serialVersionUID = 1L;

    public String bucket;

    public String key;

    public File file;

    public CoupleFileResource(String bucket, String key, File file) {
        this.bucket = bucket;
        this.key = key;
        this.file = file;
    }
}
