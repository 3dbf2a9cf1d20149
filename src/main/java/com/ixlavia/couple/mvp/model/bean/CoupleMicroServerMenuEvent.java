/*
 * Serializable event for a micro server account, with an event type, a menu code and a text field,
 * plus constants for subscribe, unsubscribe, menu actions and a text format.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CoupleMicroServerMenuEvent implements Serializable {

	public static final long serialVersionUID = 1L;

	public static final String EVENT_ACTION_SUBSCRIBE = "subscribe";
	public static final String EVENT_ACTION_UNSUBSCRIBE = "unsubscribe";
	public static final String EVENT_ACTION_MENU = "menu"; // 点击菜单

	public static final String EVENT_FORMAT_TEXT = "text";

	public String account;      	// MicroServer Account
	public String eventType;        // 事件类型
	public String menuCode;       // 菜单简码
	public String text;      		// 被回复的文字
}
