/*
 * ORMLite row of a contact keyed by account, which also serves as a CoupleMessageSource. The
 * account is the source id, the name is both name and title, and the icon URL is derived from the
 * account. clone copies the persisted fields into a new instance.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * A contact (a user of the organisation), the source of one-to-one chat messages.
 */
@DatabaseTable(tableName = "t_lvxin_friend")
public class CoupleFriend extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleFriend.class.getSimpleName();

    @DatabaseField(id = true)
    public String account;

    @DatabaseField
    public String name;

    @DatabaseField
    public String telephone;

    @DatabaseField
    public String email;

    /**
     * Department code, looked up as a CoupleOrganization key; null or empty means no department.
     */
    @DatabaseField
    public String code;

    @DatabaseField
    public String gender;

    @DatabaseField
    public String motto;

    @DatabaseField
    public String firstPinyin;

    @DatabaseField
    public String pinyin;

    @DatabaseField
    public String online;

    @DatabaseField
    public String version;

    public CoupleFriend() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public CoupleFriend(String account) {
        this.account = account;
    }

    @Override
    public String getSourceType() {
        return SOURCE_USER;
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
        return R.mipmap.couple_icon_def_head;
    }

    @Override
    public String getWebIcon() {
        return CoupleFileURLBuilder.getUserIconUrl(account);
    }

    @Override
    public String[] getMessageAction() {
        // Action "0", one of the actions CoupleConstant.MessageGroup lists for the recent
        // conversation list.
        return new String[]{"0"};
    }

    @Override
    public CoupleFriend clone() {
        // Copies the eleven fields declared here one by one, so a newly added field must be copied
        // here too.
        CoupleFriend friend = new CoupleFriend();
        friend.account = account;
        friend.name = name;
        friend.telephone = telephone;
        friend.email = email;
        friend.code = code;
        friend.gender = gender;
        friend.motto = motto;
        friend.firstPinyin = firstPinyin;
        friend.pinyin = pinyin;
        friend.online = online;
        friend.version = version;
        return friend;
    }
}
