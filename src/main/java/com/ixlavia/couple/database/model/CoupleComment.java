/*
 * ORMLite row of a moment comment, keyed by id and linked to its moment through momentId; equality
 * and hashing use only the id.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A comment on a moment: type "0" a comment, "1" a reply to reply's author, "2" a praise.
 */
@DatabaseTable(tableName = "t_lvxin_comment")
public class CoupleComment implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleComment.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String account;

    @DatabaseField
    public String content;

    @DatabaseField
    public String reply;

    @DatabaseField
    public String type;

    @DatabaseField
    public long momentId;

    @DatabaseField
    public String timestamp;

    @Override
    public boolean equals(Object o) {
        // Two comments with the same id are equal whatever their other fields, which keeps equals
        // consistent with hashCode.
        return o instanceof CoupleComment && ((CoupleComment) o).id == id;
    }

    @Override
    public int hashCode() {
        // Equals (int) (id ^ (id >>> 32)), e.g. 5 for id 5.
        return Long.valueOf(id).hashCode();
    }
}
