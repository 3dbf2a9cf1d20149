package com.ixlavia.vocational.mvp.model.bean;

/**
 * One parent site of the user's site (the client reads none of its fields).
 */
public class SiteBean {
}
