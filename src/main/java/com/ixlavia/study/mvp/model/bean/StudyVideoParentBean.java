/*
 * Groups one response's question data. It holds an id string, a count kept as a string, three
 * topic lists, a map of option lists keyed by string, and a list of per-question answer records.
 * It has only getters and setters, and every field is null until set, so callers must null-check
 * each list and the map.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;
import java.util.Map;

public class StudyVideoParentBean {

    private String qaIdsStr;
    /**
     * qaListCount is text, so callers must parse it and handle null or non-numeric values
     * themselves.
     */
    private String qaListCount;

    /**
     * A lookup with a key that is not present returns null, not an empty list, so callers must
     * guard the result.
     */
    private Map<String, List<StudyVideoMapOptionBean>> OPTION;//选项集合
    /**
     * The three lists share one element type, so a topic's kind is known only by which list holds
     * it.
     */
    private List<StudyVideoMapTopicBean> checkBoxList;
    private List<StudyVideoMapTopicBean> radioList;
    private List<StudyVideoMapTopicBean> whetherList;

    private List<StudyVideoQAInfoBean> qaInfoList;

    public List<StudyVideoQAInfoBean> getQaInfoList() {
        return qaInfoList;
    }

    public void setQaInfoList(List<StudyVideoQAInfoBean> qaInfoList) {
        this.qaInfoList = qaInfoList;
    }

    public String getQaIdsStr() {
        return qaIdsStr;
    }

    public void setQaIdsStr(String qaIdsStr) {
        this.qaIdsStr = qaIdsStr;
    }

    public String getQaListCount() {
        return qaListCount;
    }

    public void setQaListCount(String qaListCount) {
        this.qaListCount = qaListCount;
    }

    public List<StudyVideoMapTopicBean> getWhetherList() {
        return whetherList;
    }

    public void setWhetherList(List<StudyVideoMapTopicBean> whetherList) {
        this.whetherList = whetherList;
    }

    public List<StudyVideoMapTopicBean> getRadioList() {
        return radioList;
    }

    public void setRadioList(List<StudyVideoMapTopicBean> radioList) {
        this.radioList = radioList;
    }

    public List<StudyVideoMapTopicBean> getCheckBoxList() {
        return checkBoxList;
    }

    public void setCheckBoxList(List<StudyVideoMapTopicBean> checkBoxList) {
        this.checkBoxList = checkBoxList;
    }

    public Map<String, List<StudyVideoMapOptionBean>> getOPTION() {
        return OPTION;
    }

    public void setOPTION(Map<String, List<StudyVideoMapOptionBean>> OPTION) {
        this.OPTION = OPTION;
    }
}
