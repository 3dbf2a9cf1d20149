/*
 * Opens an instant-message chat with the current user's headmaster by routing to the chat
 * activity, or shows a toast when no headmaster is set. Both paths use the context saved by init,
 * so init must be called first.
 */
package com.ixlavia.vocational.external;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.vocational.app.User;

@Route(path = "/app/User_Im")
public class UserImServiceImpl implements UserImService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void goToHeadMaster() {
        if (User.getInstance().getHeadmaster() != null) {
            // Packs the headmaster's id under userId, a chatType of 1 and the nickname as extras
            // for the chat route.
            Bundle bundle = new Bundle();
            bundle.putString("userId", User.getInstance().getHeadmaster().getTEACHERHXID());
            bundle.putInt("chatType", 1);
            bundle.putString("nickName", User.getInstance().getHeadmaster().getNICKNAME());
            ARouter.getInstance().build("/im/ChatActivity")
                    .with(bundle)
                    .navigation(context);
        } else {
            Toast.makeText(context, "暂无法跟老师聊天", Toast.LENGTH_SHORT).show();
        }
    }
}
