/*
 * Maps a work-notice account to ORMLite table t_lvxin_work_notice, keyed by its account string. It
 * presents the account as a message source whose id is that account and whose name and title are
 * both the name. It has no web icon and shares the system notice image.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A work-notice account, the source of work notices.
 */
@DatabaseTable(tableName = "t_lvxin_work_notice")
public class CoupleWorkNotice extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleWorkNotice.class.getSimpleName();

    @DatabaseField(id = true)
    public String account;

    @DatabaseField
    public String name;

    @DatabaseField
    public String description;

    @DatabaseField
    public String logo;

    /**
     * Stored as a boolean column, and no method in this class reads it.
     */
    @DatabaseField
    public boolean isPlat;

    @Override
    public String getSourceType() {
        return SOURCE_WORK_NOTICE;
    }

    @Override
    public String getId() {
        return account;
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
        return R.mipmap.couple_icon_system_notify;
    }

    @Override
    public String getWebIcon() {
        return null;
    }

    /**
     * Builds a new two-element array on each call.
     */
    @Override
    public String[] getMessageAction() {
        return new String[]{"600", "601"};
    }
}
