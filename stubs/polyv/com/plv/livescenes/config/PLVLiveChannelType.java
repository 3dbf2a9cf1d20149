/*
 * Stand-in for the PolyV live SDK, which no registry serves: the kinds of live channel.
 */
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    CLOUDCLASS, PPT, ALONE, SEMINAR
}
