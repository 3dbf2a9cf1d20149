/*
 * Groups a paged question result with two text counts, noSolve and yesSolve.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnQuestionDataBean {

    /**
     * Both counts are Strings, not ints, so callers must handle null and parse them before any
     * arithmetic, such as adding the two for a total.
     */
    private String noSolve;
    private String yesSolve;
    private LearnQuestionDataInfoBean pageInfo;

    public String getNoSolve() {
        return noSolve;
    }

    public void setNoSolve(String noSolve) {
        this.noSolve = noSolve;
    }

    public String getYesSolve() {
        return yesSolve;
    }

    public void setYesSolve(String yesSolve) {
        this.yesSolve = yesSolve;
    }

    public LearnQuestionDataInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(LearnQuestionDataInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
