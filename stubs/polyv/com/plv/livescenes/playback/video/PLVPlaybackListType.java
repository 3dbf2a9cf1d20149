/*
 * Stand-in for the PolyV live SDK, which no registry serves: the lists a playback video is taken from.
 */
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK, VOD
}
