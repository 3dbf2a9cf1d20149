package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getMySpecialCount.
 */
public class SpecialCountBean {
}
