/*
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums), which no registry serves.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
