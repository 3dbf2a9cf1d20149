/*
 * Carries no fields or methods; its class is the whole message.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class HomeLearnEvent {//首页学习
}
