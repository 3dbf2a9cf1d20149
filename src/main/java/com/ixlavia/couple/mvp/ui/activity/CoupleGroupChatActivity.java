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
        // the push notification hands the id as a long, the router as a string
        String id = getIntent().getStringExtra("SOURCE_ID");
        if (id == null) {
            id = String.valueOf(getIntent().getLongExtra("SOURCE_ID", 0));
        }
        return CoupleGroupRepository.queryById(id);
    }

    @Override
    String getMessageAction() {
        return "3";
    }
}
