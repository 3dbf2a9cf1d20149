/*
 * Holds a teacher entry: name, picture, role and IM account, all strings.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A teacher of a student, as the headmaster sees it.
 */
public class ImHmTeacherBean {

    private String name;
    private String userPic;
    /**
     * role is kept as a string and is not checked here.
     */
    private String role;
    /**
     * hxAccount is the account a chat with this teacher would use; it is null until set.
     */
    private String hxAccount;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getHxAccount() {
        return hxAccount;
    }

    public void setHxAccount(String hxAccount) {
        this.hxAccount = hxAccount;
    }
}
