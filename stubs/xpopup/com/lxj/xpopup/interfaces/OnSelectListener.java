/*
 * Stand-in for XPopup's OnSelectListener (com.lxj.xpopup.interfaces), which no registry serves: the
 * choice made in a list popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
