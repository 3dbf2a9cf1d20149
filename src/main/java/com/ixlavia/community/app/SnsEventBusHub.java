/*
 * String keys that name community events such as login, logout and publishing.
 */
package com.ixlavia.community.app;

public interface SnsEventBusHub {
    String LOGIN = "LOGIN";//登陆成功
    String LOGOUT = "LOGOUT";//登出

    String PUBLISH = "PUBLISH";//发布
    String GROUP_FOCUS = "GROUP_FOCUS";//关注的


}
