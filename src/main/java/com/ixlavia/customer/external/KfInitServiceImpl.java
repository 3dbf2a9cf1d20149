/*
 * Routed service that keeps the Context given to init and passes it to KfStartHelpers in
 * customerInit, so init must run first or customerInit passes a null context.
 */
package com.ixlavia.customer.external;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonservice.customer.service.KfInitService;
import com.ixlavia.customer.app.KfStartHelpers;

@Route(path = "/customer/KfInit")
public class KfInitServiceImpl implements KfInitService {
    private Context mContext;
    @Override
    public void init(Context context) {
        this.mContext= context;
    }

    @Override
    public void customerInit() {
        KfStartHelpers.Instance().init(mContext);
    }
}
