package com.ixlavia.vocational.mvp.model.bean;

/**
 * An uploaded avatar (uploadFile).
 */
public class UpLoadFileBean {
}
