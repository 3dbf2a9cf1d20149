package com.ixlavia.couple.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.couple.database.CoupleGroupRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

/**
 * Group chat: the one-to-one chat screen over a group (SOURCE_ID is the group's id); its messages
 * carry action "3".
 */
@Route(path = "/couple/CoupleGroupChatActivity")
public class CoupleGroupChatActivity extends CoupleFriendChatActivity {

    @Override
    CoupleMessageSource getMessageSource() {
        return CoupleGroupRepository.queryById(getIntent().getStringExtra("SOURCE_ID"));
    }

    @Override
    String getMessageAction() {
        return "3";
    }
}
