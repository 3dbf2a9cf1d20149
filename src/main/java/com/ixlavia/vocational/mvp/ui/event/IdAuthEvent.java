/*
 * Empty marker type; instances hold no data beyond their class.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class IdAuthEvent {//实名认证
}
