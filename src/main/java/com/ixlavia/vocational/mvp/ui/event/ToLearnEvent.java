/*
 * No fields or methods, so its class is all it conveys.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class ToLearnEvent {//跳转到学习界面
}
