/*
 * Describes a chosen media item by uri, MIME type and duration, and stays Java-serializable by
 * writing the transient Uri as a string.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 图片媒体对象
 */
public class CoupleAlbumMedia implements Serializable {

	private static final long serialVersionUID = 1L;

	public transient Uri uri;
	public String mimeType;
	public long duration;

	public boolean isVideo() {
		// mimeType must be non-null before this is called.
		return mimeType.startsWith("video/");
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Written after the default fields, so readObject reads it at that point; a null uri
		// round-trips as null.
		out.writeObject(uri == null ? null : uri.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String s = (String) in.readObject();
		uri = s == null ? null : Uri.parse(s);
	}
}
