/*
 * Holds one class entry from the getFilter reply and supplies its BJMC value as the text a picker
 * displays for it.
 */
package com.ixlavia.im.mvp.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * {@link IMMaliListBean}
 */
public class IMClassBean implements IPickerViewData {

    private String BJMC;
    private String CLASS_ID;


    private String XX_ID;

    public String getBJMC() {
        return BJMC;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getXX_ID() {
        return XX_ID;
    }

    public void setXX_ID(String XX_ID) {
        this.XX_ID = XX_ID;
    }

    /**
     * Returns BJMC unchanged, so the label is null when BJMC is not set.
     */
    @Override
    public String getPickerViewText() {
        return getBJMC();
    }
}
