/*
 * Serializable voice clip reference: a file string and a length.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CoupleChatVoice implements Serializable {

	private static final long serialVersionUID = 1L;

	public String file;
	public long length;
}
