/*
 * Has no fields, so receivers act on the event type alone.
 */
package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 新建地址后刷新列表的事件
 */

public class LearnNewAddressEvent {

    public LearnNewAddressEvent() {
    }
}
