/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf.model.entity;

import java.io.Serializable;

/** A goods card shown at the top of a chat; the app passes none. */
public class CardInfo implements Serializable {
}
