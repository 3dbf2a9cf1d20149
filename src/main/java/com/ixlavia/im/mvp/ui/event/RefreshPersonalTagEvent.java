/*
 * Empty event with no fields; receivers react only to its type.
 */
package com.ixlavia.im.mvp.ui.event;

public class RefreshPersonalTagEvent {

    public RefreshPersonalTagEvent() {
    }
}
