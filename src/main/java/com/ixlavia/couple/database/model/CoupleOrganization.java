/*
 * Maps a department to ORMLite table t_lvxin_organization, keyed by its code, and presents it as a
 * message source of type "organization". Departments form a tree through parentCode, which holds
 * the parent's code. A department offers no web icon and reuses the group default image.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A department of the organisation tree (listed with the contacts of the organisation browser).
 */
@DatabaseTable(tableName = "t_lvxin_organization")
public class CoupleOrganization extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleOrganization.class.getSimpleName();

    @DatabaseField(id = true)
    public String code;

    @DatabaseField
    public String name;

    @DatabaseField
    public String parentCode;

    @DatabaseField
    public int sort;

    @Override
    public String getSourceType() {
        return "organization";
    }

    @Override
    public String getId() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int getDefaultIconRID() {
        return R.mipmap.couple_icon_def_group;
    }

    @Override
    public String getWebIcon() {
        return null;
    }

    /**
     * Returns an empty array, so a department lists no message actions.
     */
    @Override
    public String[] getMessageAction() {
        return new String[0];
    }
}
