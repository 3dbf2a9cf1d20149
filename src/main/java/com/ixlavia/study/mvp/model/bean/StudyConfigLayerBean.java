package com.ixlavia.study.mvp.model.bean;

/**
 * A layer's switch from the config hub: code "1" shows the layer, any other value hides it.
 */
public class StudyConfigLayerBean {
    private String code;

    public String getCode() {
        return code;
    }
}
