/*
 * Carries one address bean whose state changed; the no-argument constructor leaves it null until
 * setBean is called, so receivers should check getBean.
 */
package com.ixlavia.learnservice.mvp.ui.event;

import com.ixlavia.learnservice.mvp.model.bean.LearnAddressDataBean;

/**
 * 收货地址状态更改事件
 */
public class LearnChangeAddressEvent {
    private LearnAddressDataBean bean;

    public LearnAddressDataBean getBean() {
        return bean;
    }

    public void setBean(LearnAddressDataBean bean) {
        this.bean = bean;
    }

    public LearnChangeAddressEvent() {
    }

    public LearnChangeAddressEvent(LearnAddressDataBean bean) {
        this.bean = bean;
    }
}
