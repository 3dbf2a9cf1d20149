/*
 * Empty marker class whose instances hold no data besides their type.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class BrowseDoneEvent {//浏览完成
}
