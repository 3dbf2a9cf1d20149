/*
 * Serializable receiver identified by an id string and a type string.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 接收人
 */
public class CoupleReceiver implements Serializable {

    public String id;

    public String type;
}
