/*
 * Maps one moment visibility rule to ORMLite table t_lvxin_moment_rule: a numeric primary key and
 * three strings, source, target and type, stored as given with no checks.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Who sees whose moments (source, target, type).
 */
@DatabaseTable(tableName = "t_lvxin_moment_rule")
public class CoupleMomentRule implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleMomentRule.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String source;

    @DatabaseField
    public String target;

    @DatabaseField
    public String type;

}
