/*
 * Maps a starred contact to ORMLite table t_lvxin_star_mark. Its only column is the account, which
 * is also the primary key, so each account has at most one row.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A contact marked with a star.
 */
@DatabaseTable(tableName = "t_lvxin_star_mark")
public class CoupleStarMark implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleStarMark.class.getSimpleName();

    @DatabaseField(id = true)
    public String account;

}
