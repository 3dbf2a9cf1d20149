/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.meida.VideoData): one decoded video frame.
 */
package com.gensee.meida;

public class VideoData {
}
