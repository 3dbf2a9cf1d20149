/*
 * Maps a contact tag to ORMLite table t_lvxin_tag: a numeric primary key, a name, and the tagged
 * accounts held together in one string column.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A contact tag.
 */
@DatabaseTable(tableName = "t_lvxin_tag")
public class CoupleTag implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleTag.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String accounts;

}
