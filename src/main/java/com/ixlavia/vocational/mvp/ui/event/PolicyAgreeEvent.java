package com.ixlavia.vocational.mvp.ui.event;

/**
 * Posted when the user agrees to the privacy policy. flag 1: the splash screen continues at once
 * (agreed in the dialog); flag 2: it continues on its next onResume (agreed on the policy page).
 */
public class PolicyAgreeEvent {//同意隐私政策
    private int flag;

    public PolicyAgreeEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
