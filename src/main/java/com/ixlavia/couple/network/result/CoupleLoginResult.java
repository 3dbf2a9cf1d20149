/*
 * Login result that carries the user and a token string.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.mvp.model.bean.CoupleUser;

public class CoupleLoginResult extends CoupleBaseResult {
    public CoupleUser data;
    public String token;
}
