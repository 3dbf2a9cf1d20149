/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.common.ServiceType): the kind of room to join.
 */
package com.gensee.common;

public enum ServiceType {
    WEBCAST, TRAINING, MEETING
}
