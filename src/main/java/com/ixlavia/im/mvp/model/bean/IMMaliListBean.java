/*
 * Payload of getFilter: the term id plus the grade and class choices. Both list element types
 * implement IPickerViewData, so the lists can be handed to a picker without mapping.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * {@link com.ixlavia.im.mvp.model.api.service.IMService#getFilter}
 */
public class IMMaliListBean {

    private String termId;
    private List<IMGradeBean> gradeList;
    private List<IMClassBean> classList;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public List<IMGradeBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<IMGradeBean> gradeList) {
        this.gradeList = gradeList;
    }

    public List<IMClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<IMClassBean> classList) {
        this.classList = classList;
    }
}
