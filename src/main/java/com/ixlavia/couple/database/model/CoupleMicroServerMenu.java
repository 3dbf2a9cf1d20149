package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A menu entry of a public account (micro server); a menu with a fid belongs to that parent menu.
 */
@DatabaseTable(tableName = "t_lvxin_micro_server_menu")
public class CoupleMicroServerMenu implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String account;

    @DatabaseField
    public String fid;

    @DatabaseField
    public String name;

    @DatabaseField
    public String type;

    @DatabaseField
    public String code;

    @DatabaseField
    public String content;

    @DatabaseField
    public String link;

    @DatabaseField
    public int sort;

    public boolean isRootMenu() {
        return TextUtils.isEmpty(fid);
    }

    /**
     * A menu with no link and no content only opens its sub menus.
     */
    public boolean hasSubMenu() {
        return TextUtils.isEmpty(link) && TextUtils.isEmpty(content);
    }
}
