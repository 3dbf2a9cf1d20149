/*
 * Maps a chat group to ORMLite table t_lvxin_group and presents it as a message source. The stored
 * numeric id becomes the source id as a string. The name serves as both name and title. The icon
 * is a URL built from the id, with a bundled default image as well.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * A chat group, the source of group chat messages.
 */
@DatabaseTable(tableName = "t_lvxin_group")
public class CoupleGroup extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleGroup.class.getSimpleName();

    /**
     * Primary key, and getId and getWebIcon both derive from it; for example, id 42 gives source
     * id "42".
     */
    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String founder;

    @DatabaseField
    public String summary;

    @DatabaseField
    public String category;

    @DatabaseField
    public String state;

    @Override
    public String getSourceType() {
        return SOURCE_GROUP;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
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
        return CoupleFileURLBuilder.getGroupIconUrl(id);
    }

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers.
     */
    @Override
    public String[] getMessageAction() {
        return new String[]{"1", "3", "117"};
    }
}
