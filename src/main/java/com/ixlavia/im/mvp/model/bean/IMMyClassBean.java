/*
 * Holds one class or team member: id, name, photo, role and class name, all as strings and all
 * null until set.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A member of the student's class or team; role "1" is the head teacher.
 */
public class IMMyClassBean {

    private String id;
    private String name;
    private String photo;
    /**
     * role is a string, so compare it with equals("1") rather than as a number.
     */
    private String role;
    /**
     * The spelling is lower-case classname here, while IMMyClassDataBean uses className; the
     * accessor names follow each spelling.
     */
    private String classname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
