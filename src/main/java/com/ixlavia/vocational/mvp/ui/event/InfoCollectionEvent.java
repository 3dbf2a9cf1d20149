/*
 * No fields or methods, so any two instances are equivalent.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class InfoCollectionEvent {//信息填报
}
