/*
 * Maps a public account to ORMLite table t_lvxin_micro_server, keyed by its account string. It
 * presents the account as a message source whose id is that account and whose name and title are
 * both the name. It offers no web icon, so the bundled default image is its only icon.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A public account (micro server) and its menus.
 */
@DatabaseTable(tableName = "t_lvxin_micro_server")
public class CoupleMicroServer extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleMicroServer.class.getSimpleName();

    @DatabaseField(id = true)
    public String account;

    @DatabaseField
    public String name;

    @DatabaseField
    public String description;

    @DatabaseField
    public String greet;

    @DatabaseField
    public String website;

    @DatabaseField
    public String logo;

    @DatabaseField
    public String url;

    @DatabaseField
    public String type;

    /**
     * Not annotated, so ORMLite does not store it, and it stays null until other code fills it.
     */
    public java.util.List<CoupleMicroServerMenu> menuList;

    @Override
    public String getSourceType() {
        return SOURCE_MICRO_SERVER;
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
        return R.mipmap.couple_icon_def_server;
    }

    @Override
    public String getWebIcon() {
        return null;
    }

    /**
     * Builds a new one-element array on each call.
     */
    @Override
    public String[] getMessageAction() {
        return new String[]{"200"};
    }
}
