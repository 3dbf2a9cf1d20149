/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the user's friends. With no IM server the list stays empty.
 */
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;

import java.util.HashMap;
import java.util.Map;

public final class ContactRepo {
    private static final Map<String, FriendInfo> FRIENDS = new HashMap<>();

    private ContactRepo() {
    }

    public static boolean isFriend(String account) {
        return FRIENDS.containsKey(account);
    }

    public static FriendInfo getFriend(String account) {
        return FRIENDS.get(account);
    }
}
