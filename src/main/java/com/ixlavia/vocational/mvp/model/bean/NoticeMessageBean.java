package com.ixlavia.vocational.mvp.model.bean;

import com.farsunset.cim.sdk.android.model.Message;

/**
 * A notice pushed through JPush: the IM message that CoupleInfoService.noticeMessage takes, with
 * the title that the push carries apart.
 */
public class NoticeMessageBean extends Message {
}
