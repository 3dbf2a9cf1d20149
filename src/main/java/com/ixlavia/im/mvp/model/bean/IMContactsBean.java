/*
 * Holds a contact's display name, picture and letterId, all read and written through plain
 * accessors that do no checks.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A contact of the teacher (a student).
 */
public class IMContactsBean {

    private String name;
    private String userPic;
    /**
     * letterId is kept as a string exactly as set, and it is null until setLetterId runs.
     */
    private String letterId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }
}
