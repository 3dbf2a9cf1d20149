/*
 * Declares no fields or methods, so only its type identifies it.
 */
package com.ixlavia.community.mvp.ui.event;

public class SnsGroupFocusEvent {
}
