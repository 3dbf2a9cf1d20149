/*
 * Serializable paging state whose hasMore tells whether any page remains after the current one.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public class CouplePage implements Serializable {

    private static final long serialVersionUID = 1L;
    public int count;
    public int size;
    private int countPage;
    private int currentPage;

    /**
     * True only while currentPage is below countPage. For example, page 2 of 3 gives true, 3 of 3
     * gives false, and both at 0 give false.
     */
    public boolean hasMore() {
        return this.currentPage < this.countPage;
    }

}
