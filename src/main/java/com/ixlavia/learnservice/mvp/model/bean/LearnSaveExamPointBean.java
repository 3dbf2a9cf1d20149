package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Payload of the save-exam-point answer; the screens only look at the wrapper's success flag.
 */
public class LearnSaveExamPointBean {
}
