package com.ixlavia.couple.database.model;

import java.io.Serializable;
import java.util.List;

/**
 * A top menu of a public account with its sub menus, as the menu bar shows them.
 */
public class CoupleMicroServerMenus implements Serializable {

    private static final long serialVersionUID = 1L;

    private CoupleMicroServerMenu menu;

    private List<CoupleMicroServerMenu> menus;

    public CoupleMicroServerMenu getMenu() {
        return menu;
    }

    public void setMenu(CoupleMicroServerMenu menu) {
        this.menu = menu;
    }

    public List<CoupleMicroServerMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<CoupleMicroServerMenu> menus) {
        this.menus = menus;
    }
}
