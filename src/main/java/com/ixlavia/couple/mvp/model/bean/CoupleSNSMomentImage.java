/*
 * Moment image whose getBucket names the "moment-space" bucket, the same bucket
 * CoupleSNSMomentVideo returns.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 动态消息中的图片
 */
public class CoupleSNSMomentImage extends CoupleSNSImage implements Serializable {
    @Override
    public String getBucket() {
        return "moment-space";
    }
}
