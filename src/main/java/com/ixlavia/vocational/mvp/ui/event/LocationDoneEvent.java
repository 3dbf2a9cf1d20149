/*
 * Empty class whose instances carry nothing except their type.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class LocationDoneEvent {//定位完成
}
