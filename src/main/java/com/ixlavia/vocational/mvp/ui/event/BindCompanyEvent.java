/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class BindCompanyEvent {//绑定单位
}
