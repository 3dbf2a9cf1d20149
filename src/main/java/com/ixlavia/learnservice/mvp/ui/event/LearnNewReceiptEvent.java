package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 有了新的票据的时候发出这个event
 */

public class LearnNewReceiptEvent {
}
