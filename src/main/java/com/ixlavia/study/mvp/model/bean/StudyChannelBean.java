package com.ixlavia.study.mvp.model.bean;

/**
 * One tab of the course screen: a course period's id, name and flag.
 */
public class StudyChannelBean {
    private String id;
    private String name;
    private String flg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlg() {
        return flg;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }
}
