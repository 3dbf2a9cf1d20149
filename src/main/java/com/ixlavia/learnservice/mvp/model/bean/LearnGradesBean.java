/*
 * Represents one term in a grades list and acts as a top-level row of an expandable list. Gson
 * maps the upper-case JSON keys onto the camelCase fields through @SerializedName. The class
 * extends AbstractExpandableItem with LearnCourseBean as the child type and implements
 * MultiItemEntity, so the adapter treats it as a level-zero group of course rows.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnScoreAdapter;

import java.util.List;

public class LearnGradesBean extends AbstractExpandableItem<LearnCourseBean> implements MultiItemEntity{
    /**
     * The JSON key TERM_CODE fills termCode; renaming the field is harmless, but changing the
     * annotation breaks parsing.
     */
    @SerializedName("TERM_CODE")
    private String termCode;
    @SerializedName("TERM_NAME")
    private String termName;
    @SerializedName("TERM_ID")
    private String termId;
    /**
     * isCurrent stays a String, so callers compare text rather than test a boolean.
     */
    @SerializedName("IS_CURRENT")
    private String isCurrent;
    /**
     * The TERM array parses into this list only; this class does not hand it to the base class as
     * sub-items.
     */
    @SerializedName("TERM")
    private List<LearnCourseBean> term;

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public List<LearnCourseBean> getTerm() {
        return term;
    }

    public void setTerm(List<LearnCourseBean> term) {
        this.term = term;
    }


    /**
     * Returns the adapter's level-zero type constant, so every instance renders with the group
     * layout registered for it.
     */
    @Override
    public int getItemType() {
        return LearnScoreAdapter.TYPE_LEVEL_0;
    }

    /**
     * Zero marks this item as the outermost level; the adapter uses the level when it expands or
     * collapses rows.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
