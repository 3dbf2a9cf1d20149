package com.ixlavia.commonres.event;

/**
 * 不允许直接播放时点击了播放按钮，tag "GsyVideoClickPlay"
 */
public class GsyVideoClickPlayEvent {
}
