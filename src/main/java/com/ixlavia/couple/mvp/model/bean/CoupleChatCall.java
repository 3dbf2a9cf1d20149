/*
 * Serializable chat call record: byte-coded type and state plus a duration.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CoupleChatCall implements Serializable {

	private static final long serialVersionUID = 1L;

	public byte type;
	public byte state;
	public long duration;
}
