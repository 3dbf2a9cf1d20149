/*
 * Moment video that names the "moment-space" bucket for its storage.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleSNSMomentVideo extends CoupleSNSVideo {
    @Override
    public String getBucket() {
        return "moment-space";
    }
}
