/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.entity.PingEntity): one media server in the
 * server list a room reports.
 */
package com.gensee.entity;

public class PingEntity {
}
