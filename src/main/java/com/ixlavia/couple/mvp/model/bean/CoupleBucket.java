/*
 * Serializable folder record holding an id, a name, a cover string and a size.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 文件夹对象
 */
public class CoupleBucket implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public String cover;
	public long size;
}
