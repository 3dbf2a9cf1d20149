/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: a friend, with the alias the user gave them.
 */
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {
    private final String account;
    private final String alias;

    public FriendInfo(String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }
}
