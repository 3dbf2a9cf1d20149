/*
 * Pairs an int type with an int trigger point. The two-argument constructor sets both at once,
 * while the no-argument one leaves both at 0 for filling through setters.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Describe：快进、快退的触发点
 */

public class TriggerPointBean {
    private int type; //影响内外屏的哪个position
    private int trigger; //快进点

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public TriggerPointBean(int type, int trigger) {
        this.type = type;
        this.trigger = trigger;
    }

    public TriggerPointBean() {
    }
}
