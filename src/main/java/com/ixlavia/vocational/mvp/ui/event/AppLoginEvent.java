/*
 * Empty class with no fields or methods; its type alone carries meaning.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class AppLoginEvent {//登录事件
}
