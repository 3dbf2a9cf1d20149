/*
 * Declares no members; only the class identity distinguishes its instances.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class RegisterEvent {//用户注册
}
