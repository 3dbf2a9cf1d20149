/*
 * No fields or methods; an instance is distinguishable only by its class.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class CourseDetailMessageEvent {//课程详情留言
}
