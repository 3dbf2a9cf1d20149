/*
 * Immutable event carrying a new-message count that is set once in the constructor.
 */
package com.ixlavia.commonres.event;

/**
 * 新消息数，tag "NewMsg"
 */
public class NewMsgEvent {
    private int num;

    public NewMsgEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
