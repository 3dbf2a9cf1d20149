/*
 * Holds one int, check, which reads 0 until setCheck assigns another value.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CheckUserBean {
    private int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
