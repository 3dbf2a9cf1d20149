/*
 * Empty class; instances carry no values, only their type.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class ToMeEvent {//跳转到"我"界面
}
