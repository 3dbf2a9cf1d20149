/*
 * Gives each OnPlayListener callback it overrides an empty body, so a caller can subclass it and
 * override only the events it handles. Every event left alone is received and dropped, and the
 * class keeps no state and forwards nothing.
 */
package com.ixlavia.live.utils;

import com.gensee.entity.PingEntity;
import com.gensee.entity.UserInfo;
import com.gensee.player.OnPlayListener;

import java.util.List;

public class LiveSimplePlayListener implements OnPlayListener {
    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {

    }

    /**
     * Error codes are dropped here unless a subclass overrides this method.
     */
    @Override
    public void onErr(int i) {

    }

    @Override
    public void onAudioLevel(int i) {

    }

    @Override
    public void onSubject(String s) {

    }

    @Override
    public void onRollcall(int i) {

    }

    @Override
    public void onLottery(int i, String s) {

    }

    @Override
    public void onPublicMsg(long l, String s) {

    }

    @Override
    public void onLeave(int i) {

    }

    @Override
    public void onJoin(int i) {

    }

    @Override
    public void onRosterTotal(int i) {

    }

    @Override
    public void onInvite(int i, boolean b) {

    }

    /**
     * User updates, joins and leaves arrive through separate callbacks, so overriding one does not
     * cover the others.
     */
    @Override
    public void onUserUpdate(UserInfo userInfo) {

    }

    @Override
    public void onDocSwitch(int i, String s) {

    }

    @Override
    public void onPageSize(int i, int i1, int i2) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onFileShare(int i, String s, String s1) {

    }

    @Override
    public void onLiveText(String s, String s1) {

    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onMicNotify(int i) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    @Override
    public void onScreenStatus(boolean b) {

    }

    @Override
    public void onModuleFocus(int i) {

    }

    @Override
    public void onUserJoin(UserInfo userInfo) {

    }

    @Override
    public void onUserLeave(UserInfo userInfo) {

    }

    /**
     * Reconnection and caching notices have no effect unless a subclass overrides both this and
     * onCaching.
     */
    @Override
    public void onReconnecting() {

    }

    @Override
    public void onCaching(boolean b) {

    }
}
