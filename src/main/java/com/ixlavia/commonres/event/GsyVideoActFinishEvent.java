package com.ixlavia.commonres.event;

/**
 * 视频中的答题活动完成，tag "GsyVideoActFinish"
 */
public class GsyVideoActFinishEvent {
}
