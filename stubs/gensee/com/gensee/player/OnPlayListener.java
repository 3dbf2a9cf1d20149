/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.player.OnPlayListener): the events of a live
 * room that Player reports.
 */
package com.gensee.player;

import com.gensee.entity.PingEntity;
import com.gensee.entity.UserInfo;

import java.util.List;

public interface OnPlayListener {
    void onVideoBegin();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);

    void onErr(int errCode);

    void onAudioLevel(int level);

    void onSubject(String subject);

    void onRollcall(int timeout);

    void onLottery(int cmd, String info);

    void onPublicMsg(long userId, String msg);

    void onLeave(int reason);

    void onJoin(int result);

    void onRosterTotal(int total);

    void onInvite(int type, boolean isOpen);

    void onUserUpdate(UserInfo info);

    void onDocSwitch(int docType, String docName);

    void onPageSize(int pos, int width, int height);

    void onFileShareDl(int ret, String fileUrl, String fileName);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onLiveText(String language, String text);

    void onPublish(boolean isPlaying);

    void onMicNotify(int notify);

    void onIdcList(List<PingEntity> list);

    void onScreenStatus(boolean isAs);

    void onModuleFocus(int focus);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onReconnecting();

    void onCaching(boolean isCaching);
}
