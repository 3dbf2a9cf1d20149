/*
 * Serializable link card with title, image and link, which can nest further cards in items.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class CoupleMicroServerLinkMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;
	public String image;
	public String link;
	public List<CoupleMicroServerLinkMessage> items;

	public boolean hasMore() {
		return items != null && !items.isEmpty();
	}

	public CoupleMicroServerLinkMessage getSubLink(int index) {
		// Call only after hasMore is true and with an index below items.size(); otherwise it
		// throws.
		return items.get(index);
	}
}
