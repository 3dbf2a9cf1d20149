/*
 * Holds one grade entry from the getFilter reply, with a name, id and code, and shows GRADE_NAME
 * as its picker text.
 */
package com.ixlavia.im.mvp.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * {@link IMMaliListBean}
 */
public class IMGradeBean implements IPickerViewData {

    private String GRADE_NAME;
    private String GRADE_ID;
    private String GRADE_CODE;

    public String getGRADE_NAME() {
        return GRADE_NAME;
    }

    public void setGRADE_NAME(String GRADE_NAME) {
        this.GRADE_NAME = GRADE_NAME;
    }

    public String getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(String GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public String getGRADE_CODE() {
        return GRADE_CODE;
    }

    public void setGRADE_CODE(String GRADE_CODE) {
        this.GRADE_CODE = GRADE_CODE;
    }

    /**
     * Only the name is shown; GRADE_ID and GRADE_CODE stay available on the chosen item.
     */
    @Override
    public String getPickerViewText() {
        return getGRADE_NAME();
    }
}
