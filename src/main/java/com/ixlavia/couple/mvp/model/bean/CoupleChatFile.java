/*
 * Serializable chat file attachment with path, name, file string and size.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.File;
import java.io.Serializable;

public class CoupleChatFile implements Serializable {

	private static final long serialVersionUID = 1L;

	public String path;
	public String name;
	public String file;
	public long size;

	/**
	 * Null when no path is set; the File is not checked for existence.
	 */
	public File getLocalFile() {
		if (path == null) {
			return null;
		}
		return new File(path);
	}
}
