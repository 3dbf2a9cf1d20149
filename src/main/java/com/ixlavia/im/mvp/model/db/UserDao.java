/*
 * Stores the signed-in user's contacts and robot accounts as username-to-nickname rows in two
 * DBManager tables. It also keeps two string lists, disabled groups and disabled ids, under fixed
 * keys. Reads rebuild beans from those pairs, so only username and nickname come back from
 * storage.
 */
package com.ixlavia.im.mvp.model.db;

import android.content.Context;

import com.ixlavia.im.mvp.model.bean.RobotUser;
import com.ixlavia.im.mvp.model.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts, robots and the disabled groups and ids of the signed-in user, kept by DBManager.
 */
public class UserDao {
    /**
     * Keys for DBManager.setList and getList; each getter reads with the same key its setter
     * writes with, so the two must stay equal.
     */
    private static final String DISABLED_GROUPS = "disabled_groups";
    private static final String DISABLED_IDS = "disabled_ids";

    private final DBManager dbManager;

    public UserDao(Context context) {
        dbManager = DBManager.getInstance(context);
    }

    /**
     * Builds one UserBean per stored row, keyed by username; every other bean field keeps its
     * default, and an empty table gives an empty map.
     */
    public Map<String, UserBean> getContactList() {
        Map<String, UserBean> users = new HashMap<>();
        for (Map.Entry<String, String> entry : dbManager.getUsers(DBManager.TABLE_CONTACTS).entrySet()) {
            UserBean user = new UserBean(entry.getKey());
            user.setNickname(entry.getValue());
            users.put(entry.getKey(), user);
        }
        return users;
    }

    /**
     * Saves one item at a time through saveContact, so an empty list writes nothing.
     */
    public void saveContactList(List<UserBean> contactList) {
        for (UserBean user : contactList) {
            saveContact(user);
        }
    }

    public void saveContact(UserBean user) {
        dbManager.saveUser(DBManager.TABLE_CONTACTS, user.getUsername(), user.getNickname());
    }

    /**
     * Same rebuild as getContactList, but for the robots table; each RobotUser gets only its
     * username and nickname.
     */
    public Map<String, RobotUser> getRobotUser() {
        Map<String, RobotUser> users = new HashMap<>();
        for (Map.Entry<String, String> entry : dbManager.getUsers(DBManager.TABLE_ROBOTS).entrySet()) {
            RobotUser user = new RobotUser();
            user.setUsername(entry.getKey());
            user.setNickname(entry.getValue());
            users.put(entry.getKey(), user);
        }
        return users;
    }

    public void saveRobotUser(List<RobotUser> robotList) {
        for (RobotUser user : robotList) {
            dbManager.saveUser(DBManager.TABLE_ROBOTS, user.getUsername(), user.getNickname());
        }
    }

    public void setDisabledGroups(List<String> groups) {
        dbManager.setList(DISABLED_GROUPS, groups);
    }

    public List<String> getDisabledGroups() {
        return dbManager.getList(DISABLED_GROUPS);
    }

    public void setDisabledIds(List<String> ids) {
        dbManager.setList(DISABLED_IDS, ids);
    }

    public List<String> getDisabledIds() {
        return dbManager.getList(DISABLED_IDS);
    }
}
