package com.ixlavia.vocational.mvp.ui.event;

/**
 * Switches the Enuo main screen to the tab at index.
 */
public class EnuoSwitchEvent {//切换标签
    private int index;

    public EnuoSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
