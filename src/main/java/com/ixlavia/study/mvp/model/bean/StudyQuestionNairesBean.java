/*
 * Gathers one questionnaire: an info wrapper, a topic list, an option list and several size and
 * count values kept as Strings. The size values are stored apart from the lists, and nothing here
 * keeps voteOptListSize equal to the length of voteOptList, so callers must pick one source and
 * check it. Not Parcelable, although its option elements are.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionNairesBean {

    /**
     * Sizes and counts are Strings; a caller needing a number must parse them, and a missing value
     * stays null.
     */
    private String inputListSize;
    /**
     * Wrapper whose map holds the StudyQuestionNairesInfoRealBean fields; either the wrapper or
     * its map may be null.
     */
    private StudyQuestionNairesInfoBean voteInfo;
    private String dynaStuCount;
    private String TASK_NAME;
    private String voteOptListSize;
    private String voteSize;
    /**
     * Kept as a single String; this class does not split or parse it.
     */
    private String subIdStr;
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private java.util.List<StudyQuestionNairesTopicBean> voteSubList;
    private java.util.List<StudyQuestionNairesOptBean> voteOptList;

    public String getInputListSize() {
        return inputListSize;
    }

    public void setInputListSize(String inputListSize) {
        this.inputListSize = inputListSize;
    }

    public StudyQuestionNairesInfoBean getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(StudyQuestionNairesInfoBean voteInfo) {
        this.voteInfo = voteInfo;
    }

    public java.util.List<StudyQuestionNairesTopicBean> getVoteSubList() {
        return voteSubList;
    }

    public void setVoteSubList(java.util.List<StudyQuestionNairesTopicBean> value) {
        this.voteSubList = value;
    }

    public String getDynaStuCount() {
        return dynaStuCount;
    }

    public void setDynaStuCount(String dynaStuCount) {
        this.dynaStuCount = dynaStuCount;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String value) {
        this.TASK_NAME = value;
    }

    public String getVoteOptListSize() {
        return voteOptListSize;
    }

    public void setVoteOptListSize(String voteOptListSize) {
        this.voteOptListSize = voteOptListSize;
    }

    public String getVoteSize() {
        return voteSize;
    }

    public void setVoteSize(String voteSize) {
        this.voteSize = voteSize;
    }

    public String getSubIdStr() {
        return subIdStr;
    }

    public void setSubIdStr(String subIdStr) {
        this.subIdStr = subIdStr;
    }

    public java.util.List<StudyQuestionNairesOptBean> getVoteOptList() {
        return voteOptList;
    }

    public void setVoteOptList(java.util.List<StudyQuestionNairesOptBean> value) {
        this.voteOptList = value;
    }

}
