/*
 * Exposes this module's IM session, stored accounts and messages to other modules through an
 * ARouter-registered CoupleInfoService. Login is asynchronous and reports failure only through an
 * EventBus event. The JSON loaders turn each element of an array into a database entity and add it
 * through a repository. Injected message JSON is acknowledged to the server, stored, announced by
 * local broadcasts and then handed to CIM listeners.
 */
package com.ixlavia.couple.external;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.app.CoupleInit;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.CoupleWorkNoticeRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountBean;
import com.ixlavia.couple.mvp.model.bean.CoupleVirtualBean;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleLoginResult;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleMessageUtils;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/couple/CoupleInfoService")
public class CoupleInfoServiceImpl implements CoupleInfoService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void login(String openId) {
        // Returns at once; the outcome arrives only through this listener, and openId is used only
        // for the request.
        CoupleHttpServiceManager.login(openId, new CoupleHttpRequestListener<CoupleLoginResult>() {
            @Override
            public void onHttpRequestSucceed(CoupleLoginResult coupleLoginResult, CoupleOriginalCall call) {
                // The token comes from the server response, not from the caller.
                CoupleInit.getInstance().login(coupleLoginResult.data, coupleLoginResult.token);
            }

            @Override
            public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
                // Failure is signalled only by this ImLoginEvent, so subscribers must register
                // under the "ImLogin" tag to receive it.
                exception.printStackTrace();
                // IM登录失败
                EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
            }
        });
    }

    @Override
    public void logout() {
        CoupleInit.getInstance().logout();
    }

    @Override
    public String getImToken() {
        return CoupleGlobal.getAccessToken();
    }

    @Override
    public String getImAccount() {
        return CoupleGlobal.getCurrentAccount();
    }

    @Override
    public void loadDataBase() {
        CoupleHttpServiceManager.loadAllBaseData();
    }

    @Override
    public void loadPublicAccounts(String publicAccountsData) {
        // Expects a JSON array of CoupleAccountBean objects, and each element becomes one
        // CoupleMicroServer entry.
        List<CoupleAccountBean> publicAccountList = GsonUtils.fromJson(publicAccountsData, new TypeToken<List<CoupleAccountBean>>(){}.getType());
        // A null parse result or an empty array adds nothing; for example "[]" returns here.
        if (publicAccountList == null || publicAccountList.size() == 0) {
            return;
        }
        for(int i = 0; i < publicAccountList.size(); i++) {
            CoupleAccountBean accountBean = publicAccountList.get(i);
            CoupleMicroServer microServer = new CoupleMicroServer();
            microServer.account = accountBean.getAccount();
            microServer.description = accountBean.getDescription();
            microServer.greet = accountBean.getGreet();
            microServer.name = accountBean.getName();
            microServer.website = accountBean.getWebsite();
            microServer.logo = accountBean.getLogo();
            microServer.url = accountBean.getUrl();
            // Entries are added one per element in array order, so an array of three objects
            // produces three add calls.
            CoupleMicroServerRepository.add(microServer);
        }
    }

    @Override
    public void loadWorkNoticeAccounts(String workNoticeData) {
        // Expects a JSON array of CoupleVirtualBean objects and maps each element to one
        // CoupleWorkNotice.
        List<CoupleVirtualBean> workNoticeList = GsonUtils.fromJson(workNoticeData, new TypeToken<List<CoupleVirtualBean>>(){}.getType());
        if (workNoticeList == null || workNoticeList.size() == 0) {
            return;
        }
        for(int i = 0; i < workNoticeList.size(); i++) {
            CoupleVirtualBean virtualBean = workNoticeList.get(i);
            // Only account, description, name and logo are copied, so no other bean field is
            // stored.
            CoupleWorkNotice workNotice = new CoupleWorkNotice();
            workNotice.account = virtualBean.getAccount();
            workNotice.description = virtualBean.getDescription();
            workNotice.name = virtualBean.getName();
            workNotice.logo = virtualBean.getLogo();
            CoupleWorkNoticeRepository.add(workNotice);
        }
    }

    @Override
    public int unReadNum() {
        // Counts new messages only within the message groups that make up the recent-conversation
        // list.
        return CoupleMessageRepository.queryIncludedNewCount(CoupleConstant.MessageGroup.RECENT_CONVERSATION.toArray());
    }

    @Override
    public void noticeMessage(String messageData) {
        // The parsed Message is kept because it is needed twice: once for conversion and again for
        // the final listener notification.
        Message message = GsonUtils.fromJson(messageData, Message.class);
        CoupleMessage coupleMessage = CoupleMessageUtils.transform(message);
        // Sends the receipt before the message is saved locally.
        CoupleHttpServiceManager.receipt(coupleMessage);
        // Stored before the broadcasts so a screen that refreshes on them can read the new message
        // from the repository.
        CoupleMessageRepository.add(coupleMessage);
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_LIST"));
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_RECENT_ENABLE_LISTENER"));
        // The original Message, not the converted copy, is passed to the registered CIM listeners
        // as the last step.
        CIMListenerManager.notifyOnMessageReceived(message);
    }
}
