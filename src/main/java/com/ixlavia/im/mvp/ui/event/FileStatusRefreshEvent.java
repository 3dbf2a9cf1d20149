/*
 * Empty event object carrying no data; its type alone signals receivers.
 */
package com.ixlavia.im.mvp.ui.event;

public class FileStatusRefreshEvent {

    public FileStatusRefreshEvent() {

    }
}
