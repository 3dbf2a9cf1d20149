package com.ixlavia.commonres.event;

/**
 * 学习页要求打开视频，tag "StudyVideo"
 */
public class StudyVideoEvent {
}
