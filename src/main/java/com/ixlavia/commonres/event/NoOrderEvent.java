package com.ixlavia.commonres.event;

/**
 * 没有订单，tag "NoOrder"
 */
public class NoOrderEvent {
}
