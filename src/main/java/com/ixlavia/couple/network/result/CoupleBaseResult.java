/*
 * Shared fields of every network result below: a status code, a message and paging info. isSuccess
 * is true only when code is exactly the string "200", so a null code counts as failure.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.mvp.model.bean.CouplePage;

public class CoupleBaseResult {
    public String code;
    public String message;
    public CouplePage page;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
