package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of uploadImage and uploadVideo.
 */
public class UploadInfoBean {
}
