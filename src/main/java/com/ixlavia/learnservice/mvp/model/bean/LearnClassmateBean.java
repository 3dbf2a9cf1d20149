package com.ixlavia.learnservice.mvp.model.bean;

/**
 * One classmate of the list.
 */
public class LearnClassmateBean {
}
