/*
 * Maps a micro application to ORMLite table t_lvxin_micro_app: a numeric primary key with a name,
 * an icon and a url, each stored as a plain string.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A micro application.
 */
@DatabaseTable(tableName = "t_lvxin_micro_app")
public class CoupleMicroApp implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleMicroApp.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String icon;

    @DatabaseField
    public String url;

}
