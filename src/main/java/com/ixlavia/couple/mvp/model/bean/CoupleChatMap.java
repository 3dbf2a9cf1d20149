/*
 * Serializable map payload for a chat message: place name, address, image string and coordinates.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CoupleChatMap implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;

	public String address;

	public String image;

	public double latitude;

	public double longitude;
}
