/*
 * Request body naming a company and a pid, both set once by the constructor.
 */
package com.ixlavia.couple.mvp.model.body;

public class CoupleDepartmentBody {

    public String companyId;
    public String pid;

    public CoupleDepartmentBody(String companyId, String pid) {
        this.companyId = companyId;
        this.pid = pid;
    }
}
