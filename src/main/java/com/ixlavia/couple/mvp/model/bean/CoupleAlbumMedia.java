package com.ixlavia.couple.mvp.model.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * 图片媒体对象
 */
public class CoupleAlbumMedia implements Serializable {

	private static final long serialVersionUID = 1L;

	public Uri uri;
	public String mimeType;
	public long duration;

	/**
	 * mimeType must be non-null; "video/mp4" gives true, "image/jpeg" false.
	 */
	public boolean isVideo() {
		return mimeType.startsWith("video/");
	}
}
