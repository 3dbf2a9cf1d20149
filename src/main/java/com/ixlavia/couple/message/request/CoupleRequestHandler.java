package com.ixlavia.couple.message.request;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.message.builder.CoupleBaseBuilder;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

/**
 * Handles one kind of request message (chosen by its action in assets/properties/request.properties)
 * on the request screen: what it shows and what agree, refuse and ignore do. Each answer marks the
 * request handled (agree "1", refuse "2", ignore "3") and closes the screen.
 */
public abstract class CoupleRequestHandler {

    protected Activity activity;

    protected CoupleMessage message;

    protected CoupleBaseBuilder builder;

    public void initialized(Activity activity, CoupleMessage message) {
        this.activity = activity;
        this.message = message;
        this.builder = GsonUtils.fromJson(message.content, CoupleBaseBuilder.class);
    }

    /**
     * The requesting user (a stored contact, or one made from the request's account and name).
     */
    public CoupleMessageSource decodeMessageSource() {
        CoupleFriend friend = CoupleFriendRepository.queryFriend(builder.account);
        if (friend == null) {
            friend = new CoupleFriend(builder.account);
            friend.name = builder.name;
        }
        return friend;
    }

    public abstract String getTitle();

    public abstract String getMessage();

    public String getDescription() {
        return message.title;
    }

    public void handleAgree() {
        finish("1");
    }

    public void handleRefuse() {
        finish("2");
    }

    public void handleIgnore() {
        finish("3");
    }

    protected void finish(String handle) {
        CoupleMessageRepository.updateHandleState(message.id, handle);
        activity.finish();
    }
}
