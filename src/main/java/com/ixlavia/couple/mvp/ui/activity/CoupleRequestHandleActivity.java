/*
 * Shows a pending request message, passed as the serializable extra "message", and lets the user
 * ignore, agree or refuse it. A handler chosen by the message action is initialized with this
 * activity and the message, then supplies the title, texts and the source whose name and icon are
 * displayed. Button clicks are forwarded to that handler, and an OK result carrying the message id
 * is set up front.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.message.request.CoupleRequestHandler;
import com.ixlavia.couple.message.request.CoupleRequestHandlerFactory;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class CoupleRequestHandleActivity extends CoupleBaseActivity implements View.OnClickListener {


    private CoupleRequestHandler messageHandler;
    private CoupleMessageSource source;

    /**
     * Button clicks go to the handler. A tap on the icon opens user info only when the source is a
     * friend, passing the friend's account and the source itself.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ignoreButton) {
            messageHandler.handleIgnore();
        } else if (id == R.id.agreeButton) {
            messageHandler.handleAgree();
        } else if (id == R.id.refuseButton) {
            messageHandler.handleRefuse();
        } else if (id == R.id.icon) {
            if (source instanceof CoupleFriend) {
                Bundle result = new Bundle();
                result.putString("Accounts", ((CoupleFriend) source).account);
                result.putSerializable("MessageSource", source);
                Intent intent = new Intent(CoupleRequestHandleActivity.this, CoupleUserInfoActivity.class);
                intent.putExtras(result);
                ArmsUtils.startActivity(intent);
            }
        }


    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_request_handle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.ignoreButton).setOnClickListener(this);
        findViewById(R.id.agreeButton).setOnClickListener(this);
        findViewById(R.id.refuseButton).setOnClickListener(this);
        // The launching intent must carry extras containing the message.
        CoupleMessage requestMessage = (CoupleMessage) getIntent().getExtras().getSerializable("message");
        // The handler is chosen by the message's action string.
        messageHandler = CoupleRequestHandlerFactory.getFactory().getMessageHandler(requestMessage.action);

        messageHandler.initialized(CoupleRequestHandleActivity.this, requestMessage);

        // The source is decoded only after initialized, because the handler needs the message
        // first.
        source = messageHandler.decodeMessageSource();

        setToolbarTitle(messageHandler.getTitle());

        TextView textView = (TextView) findViewById(R.id.messsage);
        textView.setText(messageHandler.getMessage());

        TextView description = (TextView) findViewById(R.id.description);
        description.setText(messageHandler.getDescription());

        TextView nameView = (TextView) findViewById(R.id.name);
        nameView.setText(source.getName());

        CoupleWebImageView iconView = (CoupleWebImageView) findViewById(R.id.icon);
        iconView.load(source.getWebIcon(), source.getDefaultIconRID(), 999);
        iconView.setOnClickListener(this);

        // The result is set here, so the caller receives OK with the message id whichever button
        // the user later presses.
        Intent result = new Intent();
        result.putExtra("id", requestMessage.id);
        setResult(Activity.RESULT_OK, result);
    }
}
