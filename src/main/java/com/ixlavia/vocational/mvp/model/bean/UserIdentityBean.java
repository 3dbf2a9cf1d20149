/*
 * Holds one identity record in ten fields, each with a plain getter and setter that store and
 * return values unchanged, with no checks; UserBean holds one of these in its user_identity field.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class UserIdentityBean {
    /**
     * ucid, netin_status, netin_time and netin_type are ints here but Strings of the same names in
     * UserBean, so moving values between the two needs conversion.
     */
    private int ucid;
    private String phone;
    private String netin_source;
    private int netin_status;
    private int netin_time;
    private int netin_type;
    private int organize_type;
    /**
     * organize_type_desc and netin_desc are plain strings set on their own; nothing here keeps
     * them matching organize_type or the netin_ codes.
     */
    private String organize_type_desc;
    /**
     * Defaults to 0 like the other ints, so an unset value looks the same as a real 0.
     */
    private int union_member;
    private String netin_desc;

    public int getUcid() {
        return ucid;
    }

    public void setUcid(int ucid) {
        this.ucid = ucid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUnion_member() {
        return union_member;
    }

    public void setUnion_member(int union_member) {
        this.union_member = union_member;
    }

    public int getNetin_status() {
        return netin_status;
    }

    public void setNetin_status(int netin_status) {
        this.netin_status = netin_status;
    }

    public int getNetin_type() {
        return netin_type;
    }

    public void setNetin_type(int netin_type) {
        this.netin_type = netin_type;
    }

    public String getNetin_source() {
        return netin_source;
    }

    public void setNetin_source(String netin_source) {
        this.netin_source = netin_source;
    }

    public String getNetin_desc() {
        return netin_desc;
    }

    public void setNetin_desc(String netin_desc) {
        this.netin_desc = netin_desc;
    }

    public int getNetin_time() {
        return netin_time;
    }

    public void setNetin_time(int netin_time) {
        this.netin_time = netin_time;
    }

    public int getOrganize_type() {
        return organize_type;
    }

    public void setOrganize_type(int organize_type) {
        this.organize_type = organize_type;
    }

    public String getOrganize_type_desc() {
        return organize_type_desc;
    }

    public void setOrganize_type_desc(String organize_type_desc) {
        this.organize_type_desc = organize_type_desc;
    }
}
