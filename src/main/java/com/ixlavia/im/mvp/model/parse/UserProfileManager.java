/*
 * Keeps one process-wide cache of user profiles keyed by username, along with the profile of the
 * signed-in user. Callers reach it through getInstance, fill it with addUserProfile or
 * setCurrentUser, and read entries back with getUserProfile. setCurrentUser also stores the
 * profile in the map, so the current user can be looked up by name like any other user. The map is
 * a ConcurrentHashMap, so callers on several threads need no outside locking, but it accepts no
 * null keys or values.
 */
package com.ixlavia.im.mvp.model.parse;

import android.text.TextUtils;

import com.ixlavia.im.mvp.model.bean.UserBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserProfileManager {

    /**
     * Created on first use by getInstance. The second null check inside the lock stops two threads
     * that both passed the first check from creating two instances.
     */
    private static UserProfileManager sInstance;

    /**
     * Keyed by username. Adding a profile whose username is already present replaces the earlier
     * entry.
     */
    private Map<String, UserBean> mAllUserProfile = new ConcurrentHashMap<>();

    private UserBean mCurrentUser;

    public static UserProfileManager getInstance(){
        if (sInstance == null) {
            synchronized (UserProfileManager.class) {
                if (sInstance == null) {
                    sInstance = new UserProfileManager();
                }
            }
        }
        return sInstance;
    }

    private UserProfileManager(){}


    /**
     * 添加
     * @param profile
     */
    public void addUserProfile(UserBean profile){
        // Profiles with no username are dropped silently, since ConcurrentHashMap would throw on a
        // null key.
        if (profile != null && profile.getUsername() != null) {
            mAllUserProfile.put(profile.getUsername(), profile);
        }
    }


    /**
     * 添加
     * @param profiles
     */
    public void addUserProfile(Map<String,UserBean> profiles){
        // Copies every entry under the caller's own keys and does not check that a key matches its
        // profile's username. A null map, or any null key or value in it, makes ConcurrentHashMap
        // throw NullPointerException.
        mAllUserProfile.putAll(profiles);
    }

    /**
     * 获取
     * @param userName
     * @return
     */
    public UserBean getUserProfile(String userName){
        // A null or empty name returns null without touching the map, which would otherwise throw
        // on a null key. An unknown name also yields null.
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        return mAllUserProfile.get(userName);
    }

    public UserBean getCurrentUser() {
        return mCurrentUser;
    }

    public void setCurrentUser(UserBean currentUser) {
        // Passing null clears the current user, and addUserProfile then ignores it, so the map
        // keeps what it held. A previous current user also stays in the map.
        mCurrentUser = currentUser;
        addUserProfile(mCurrentUser);
    }

}
