/*
 * Carries the public-account menu entry that was clicked to whoever receives the event; the menu
 * is set once in the constructor and only read afterwards.
 */
package com.ixlavia.couple.mvp.ui.event;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;

/**
 * 公众号菜单点击之后的Event (tag "CoupleMenuClick")
 */
public class CoupleMenuClickEvent {
    private CoupleMicroServerMenu menu;

    public CoupleMenuClickEvent(CoupleMicroServerMenu menu) {
        this.menu = menu;
    }

    public CoupleMicroServerMenu getMenu() {
        return menu;
    }
}
