package com.ixlavia.couple.message.builder;

import java.io.Serializable;

/**
 * The common part of a request message's JSON content: the account the request comes from.
 */
public class CoupleBaseBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    public String account;

    public String name;
}
