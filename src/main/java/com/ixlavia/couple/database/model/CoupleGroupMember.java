/*
 * Maps one membership of a chat group to ORMLite table t_lvxin_group_member, one row per
 * membership, with its own numeric primary key.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A member of a chat group.
 */
@DatabaseTable(tableName = "t_lvxin_group_member")
public class CoupleGroupMember implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleGroupMember.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    /**
     * Links the row to a CoupleGroup through that group's numeric id.
     */
    @DatabaseField
    public long groupId;

    @DatabaseField
    public String account;

    @DatabaseField
    public String name;

    @DatabaseField
    public String host;

}
