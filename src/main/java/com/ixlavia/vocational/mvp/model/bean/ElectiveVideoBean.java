package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getPostsList.
 */
public class ElectiveVideoBean {
}
