/*
 * Singleton that starts a customer-service chat. init must run first: it stores the Context,
 * copies login state and identity from the user-info service found through ARouter, loads emoji
 * data on a background thread, then calls initSdkChat. initSdkChat shows a progress dialog and
 * either initialises the chat SDK through startKFService or, once the static isKFSDK is true, goes
 * straight to getIsGoSchedule. A schedule with one entrance opens KfChatActivity directly and
 * several show a picker; with no schedule, skill groups are fetched and handled by the same count
 * rule. Instance fields set in init are shared by every later step.
 */
package com.ixlavia.customer.app;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.customer.R;
import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.customer.utils.KfFaceConversionUtil;
import com.luoxudong.app.threadpool.ThreadTaskObject;
import com.maning.mndialoglibrary.MProgressDialog;
import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.MoorUtils;

import java.util.List;

public class KfStartHelpers {


    private KfStartHelpers() {
    }

    /**
     * Holder idiom: the instance is created when SingletonHolder is first touched, and class
     * initialization makes that creation happen once.
     */
    public static KfStartHelpers Instance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static KfStartHelpers instance = new KfStartHelpers();
    }


    /**
     * Static, so it outlives individual init calls; set true after SDK init succeeds so later
     * starts skip re-initialising, and false on failure.
     */
    public static boolean isKFSDK;
    private boolean isLogin, isStudent;
    private String studentId, name, phone, uid;
    private CardInfo card;
    /**
     * Kept for the singleton's lifetime; toasts, dialogs and activity starts all use it.
     */
    private Context mContext;

    public void init(Context mContext){
        this.mContext=mContext;
        // Values are copied into fields at this moment, so a later login or logout is seen only
        // after init runs again.
        UserInfoService userInfoService = (UserInfoService) ARouter.getInstance()
                .build("/app/User_Info")
                .navigation();
        isLogin=userInfoService.isLogin();
        isStudent=userInfoService.isStudent();
        studentId=userInfoService.getStudentId();
        name=userInfoService.getName();
        phone=userInfoService.getPhone();
        uid=userInfoService.getUid();
        // Emoji loading runs asynchronously and is not awaited before the chat starts.
        initFaceUtils();
        initSdkChat();
    }

    public void initFaceUtils() {
        new ThreadTaskObject() {
            @Override
            public void run() {
                // Loads only when the emoji list is missing or empty, so repeated init calls do
                // not reload it.
                if (KfFaceConversionUtil.getInstace().emojis == null
                        || KfFaceConversionUtil.getInstace().emojis.size() == 0) {
                    KfFaceConversionUtil.getInstace().getFileText(mContext);
                }
            }
        }.start();

    }

    public void initSdkChat() {
        // Without network, a toast is shown and the method returns before the progress dialog, so
        // no dialog is left open.
        if (!MoorUtils.isNetWorkConnected(mContext)) {
            Toast.makeText(mContext, "当前没有网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The SDK callbacks below dismiss this dialog when they finish.
        MProgressDialog.showProgress(mContext);
        if (isKFSDK) {
            getIsGoSchedule();
        } else {
            startKFService();
        }
    }

    private void getIsGoSchedule() {
        IMChatManager.getInstance().getWebchatScheduleConfig(new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig scheduleConfig) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // Empty ids or missing entrance or leave-message nodes count as misconfiguration
                // and end with a toast.
                if (scheduleConfig.getScheduleId().equals("")
                        || scheduleConfig.getProcessId().equals("")
                        || scheduleConfig.getEntranceNode() == null
                        || scheduleConfig.getLeavemsgNodes() == null) {
                    Toast.makeText(mContext, R.string.kf_sorryconfigurationiswrong, Toast.LENGTH_SHORT).show();
                } else {
                    // Entrance count picks the route: 1 opens the chat with that entrance's
                    // processTo, processType and id; 2 or more show a picker; 0 shows the same
                    // error toast.
                    if (scheduleConfig.getEntranceNode().getEntrances().size() > 0) {
                        if (scheduleConfig.getEntranceNode().getEntrances().size() == 1) {
                            ScheduleConfig.EntranceNodeBean.EntrancesBean bean = scheduleConfig.getEntranceNode().getEntrances().get(0);
                            KfChatActivity.startActivity(mContext, KfConstants.TYPE_SCHEDULE, scheduleConfig.getScheduleId(), scheduleConfig.getProcessId(), bean.getProcessTo(), bean.getProcessType(), bean.get_id());
                        } else {
                            startScheduleDialog(scheduleConfig.getEntranceNode().getEntrances(), scheduleConfig.getScheduleId(), scheduleConfig.getProcessId());
                        }
                    } else {
                        Toast.makeText(mContext, R.string.kf_sorryconfigurationiswrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void getPeers() {
                //没有日程组
                startChatActivityForPeer();
            }
        });
    }

    private void startScheduleDialog(final List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances, final String scheduleId, final String processId) {
        // Labels are built in list order, so the clicked index maps directly back to entrances.
        String[] ss = new String[entrances.size()];
        for (int i = 0; i < entrances.size(); i++) {
            ss[i] = entrances.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择日程")
                .setItems(ss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ScheduleConfig.EntranceNodeBean.EntrancesBean bean = entrances.get(which);
                        KfChatActivity.startActivity(mContext, KfConstants.TYPE_SCHEDULE, scheduleId, processId, bean.getProcessTo(), bean.getProcessType(), bean.get_id());
                    }
                }).create().show();
    }

    /**
     * 直接进入技能组
     */

    private void startChatActivityForPeer() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(final List<Peer> data) {
                // Same count rule as entrances: more than one shows a picker, exactly one opens
                // its chat, none shows a toast.
                if (data.size() > 1) {
                    startPeersDialog(data, card);
                } else if (data.size() == 1) {
                    KfChatActivity.startActivity(mContext, KfConstants.TYPE_PEER, data.get(0).getId(), card);
                } else {
                    Toast.makeText(mContext, R.string.kf_peer_no_number, Toast.LENGTH_SHORT).show();
                }
                // Dismissed only after the branch, so the dialog stays up until navigation or the
                // toast has been issued.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
            }

            @Override
            public void onFailed() {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
            }
        });
    }

    private void startKFService() {
        // SDK init runs on a worker thread, and the listener is set before init so its callbacks
        // are in place.
        new ThreadTaskObject() {
            @Override
            public void run() {
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        isKFSDK = true;
                        // After success, the schedule check continues immediately instead of
                        // waiting for another initSdkChat call.
                        getIsGoSchedule();//请求是否有日程
                    }

                    @Override
                    public void onInitFailed() {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        isKFSDK = false;
                        Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
                // Identity is chosen in order: a student with an id uses name and student id;
                // otherwise a login with a uid uses phone and uid; otherwise a fixed guest label
                // and an empty id.
                if (isStudent && studentId != null) {
                    IMChatManager.getInstance().init(mContext, "ixlavia", KfConstants.KfKey, name, studentId);

                } else {
                    if (isLogin && uid != null) {
                        IMChatManager.getInstance().init(mContext, "ixlavia", KfConstants.KfKey, phone, uid);
                    } else {
                        IMChatManager.getInstance().init(mContext, "ixlavia", KfConstants.KfKey, "游客", "");
                    }

                }
            }
        }.start();

    }

    public void startPeersDialog(final List<Peer> list, final CardInfo mCardInfo) {
        // Labels follow list order, so the clicked index selects the matching Peer.
        String[] ss = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ss[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择技能组")
                .setItems(ss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Peer peer = list.get(which);
                        KfChatActivity.startActivity(mContext, KfConstants.TYPE_PEER, peer.getId(), mCardInfo);
                    }
                }).create().show();
    }
}
