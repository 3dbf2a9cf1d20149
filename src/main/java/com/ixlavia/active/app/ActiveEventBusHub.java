/*
 * Declares an empty interface with no members to implement or call.
 */
package com.ixlavia.active.app;

public interface ActiveEventBusHub {
}
