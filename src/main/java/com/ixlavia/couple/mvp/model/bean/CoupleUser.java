/*
 * Serializable user profile that can be sorted. Equality goes by account, and natural ordering
 * goes by the numeric version string, with the highest version first.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class CoupleUser implements Serializable, Comparable<CoupleUser> {
    public static final transient long serialVersionUID = 4733464888738356502L;
    public static final transient String OFF_LINE = "0";
    public static final transient String ON_LINE = "1";

    public static final transient String GENDER_MAN = "1";
    public static final transient String GENDER_FEMALE = "0";

    public String account;
    public String avatar;
    public String email;
    public String gender;
    public String id;
    public String motto;
    public String name;
    public String password;
    public String telephone;
    public String code;
    public String timestamp;
    public String state;
    public String grade;
    public String isDeleted;

    /**
     * 版本号
     */
    public String version;

    public String ucode;

    /**
     * Returns true only when both accounts are non-null and equal, so an instance with a null
     * account is not equal even to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CoupleUser) {
            CoupleUser u = (CoupleUser) o;
            if (null != this.account && null != u.account) {
                return this.account.equals(u.account);
            }
        }
        return false;
    }

    /**
     * Every CoupleUser gets the same hash, taken from the class name.
     */
    @Override
    public int hashCode() {
        return this.getClass().getName().hashCode();
    }

    /**
     * Sorts by version in descending order: this "3" against another "5" gives 5 - 3 = 2, which
     * places this after the other. Returns 0 when either version is null or empty, and a
     * non-numeric version makes parseInt throw NumberFormatException.
     */
    @Override
    public int compareTo(CoupleUser another) {
        if (!TextUtils.isEmpty(another.version) && !TextUtils.isEmpty(this.version)) {
            return Integer.parseInt(another.version) - Integer.parseInt(this.version);
        }
        return 0;
    }
}
