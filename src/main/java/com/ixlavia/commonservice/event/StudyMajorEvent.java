package com.ixlavia.commonservice.event;

/**
 * 切换专业事件，tag "StudyMajor"
 */
public class StudyMajorEvent {
}
