/*
 * Pairs a message source with a message for a chat list entry; equality rests only on the source,
 * so items with equal sources count as the same entry whatever message each holds.
 */
package com.ixlavia.couple.mvp.model.bean;

import com.ixlavia.couple.database.model.CoupleMessage;

import java.io.Serializable;

public class CoupleChatItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String NAME = CoupleChatItem.class.getSimpleName();

	public CoupleMessageSource source;
	public CoupleMessage message;

	public CoupleChatItem() {
	}

	private CoupleChatItem(CoupleMessage message) {
		this.message = message;
	}

	public CoupleChatItem(CoupleMessageSource source) {
		this.source = source;
	}

	public CoupleChatItem(CoupleMessage message, CoupleMessageSource source) {
		this.message = message;
		this.source = source;
	}

	public CoupleChatItem(CoupleMessageSource source, CoupleMessage message) {
		this(message, source);
	}

	/**
	 * Same value for every instance, so it never contradicts equals.
	 */
	@Override
	public int hashCode() {
		return this.getClass().getName().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof CoupleChatItem) {
			CoupleChatItem item = (CoupleChatItem) o;
			// With a null source on either side the result is false, even when an item is compared
			// with itself.
			if (source != null && item.source != null) {
				return this.source.equals(item.source);
			}
		}
		return false;
	}

	public Class<? extends CoupleMessageSource> getSourceClass() {
		// source must be non-null.
		return source.getClass();
	}

	public long getLastTime() {
		// 0 when no message is attached.
		return message == null ? 0 : message.timestamp;
	}
}
