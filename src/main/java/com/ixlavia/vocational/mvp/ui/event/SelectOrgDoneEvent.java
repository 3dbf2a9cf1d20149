/*
 * Empty marker class with no data; its type alone matters.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class SelectOrgDoneEvent {//学校选择完成
}
