package com.ixlavia.live.utils;

/**
 * Callback that receives the text typed into an input box for sending.
 */
public interface LiveOnEditorEventListener {
    //输入框里的文字发送
    void sendMessage(String msg);
}
