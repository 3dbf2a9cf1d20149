/*
 * Maps a term list and a term index from JSON, then selects terms by comparing that index with
 * each term's semester value.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TermWrapperBean {
    @SerializedName("TERMS")
    private List<TermBean> mAllTerm;

    @SerializedName("TERMINDEX")
    private String mTermIndex;

    public List<TermBean> getAllTerm() {
        return mAllTerm;
    }

    public void setAllTerm(List<TermBean> mAllTerm) {
        this.mAllTerm = mAllTerm;
    }

    public String getTermIndex() {
        return mTermIndex;
    }

    public void setTermIndex(String mTermIndex) {
        this.mTermIndex = mTermIndex;
    }

    /**
     * Returns the first term whose semester string equals mTermIndex exactly. Example: semesters
     * "1","2","3" with index "2" give the second term, and index "5" gives null. A null or empty
     * index gives the first term, and a null or empty list gives null.
     */
    public TermBean getCurrentTerm() {
        if (mAllTerm != null && !mAllTerm.isEmpty()) {
            for (TermBean termBean : mAllTerm) {
                if (mTermIndex != null && mTermIndex.equals(termBean.getSemester())) {
                    return termBean;
                }
            }

            // without a term index fall back to the first term
            if (mTermIndex == null || mTermIndex.length() == 0) {
                return mAllTerm.get(0);
            }
            else {
                return null;
            }

        }

        return null;
    }

    /**
     * Example: semesters "1","2","3" with index "2" build a new list of the first two, and terms
     * with a null or empty semester are skipped. A non-numeric index or semester throws
     * NumberFormatException. It is caught, and the whole original list comes back instead of a
     * partial one. An empty index also returns that same list object, so changes to it affect this
     * wrapper.
     */
    public List<TermBean> getTerm() {
        if (mAllTerm != null && !mAllTerm.isEmpty()) {
            if (mTermIndex != null && mTermIndex.length() != 0) {
                List<TermBean> terms = new ArrayList<>();
                try {
                    int currTerm = Integer.parseInt(mTermIndex);
                    for (TermBean termBean : mAllTerm) {
                        if (termBean.getSemester() != null && termBean.getSemester().length() != 0
                                && Integer.parseInt(termBean.getSemester()) <= currTerm) {
                            terms.add(termBean);
                        }
                    }

                    return terms;
                }catch (Exception e){
                    e.printStackTrace();
                    return mAllTerm;
                }

            }
            else {
                return mAllTerm;
            }
        }

        return null;
    }
}
