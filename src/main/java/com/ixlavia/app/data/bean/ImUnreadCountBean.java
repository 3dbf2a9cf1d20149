package com.ixlavia.app.data.bean;

/**
 * IM 未读消息数, 经 WebHostBean 交给网页
 */
public class ImUnreadCountBean {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
