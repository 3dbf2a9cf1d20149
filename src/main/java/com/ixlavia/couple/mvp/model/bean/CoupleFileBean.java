/*
 * Describes a stored file by content type, extension, file name and url, plus originalFilename.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleFileBean {

    /**
     * contentType : image/jpeg
     * extension : jpg
     * filename : e35bcef4-c270-47c8-afde-c0a38abf0f00.jpg
     * url : e35bcef4-c270-47c8-afde-c0a38abf0f00.jpg
     */

    public String contentType;
    public String extension;
    public String filename;
    public String url;
    public String originalFilename;

    /**
     * Sets only url and originalFilename; the other fields stay null.
     */
    public CoupleFileBean(String url, String originalFilename) {
        this.url = url;
        this.originalFilename = originalFilename;
    }
}
