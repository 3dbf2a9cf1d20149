/*
 * Keeps the IM module's local user data and settings: contact and robot lists go through UserDao,
 * while current-user fields, notification switches, sync flags and call parameters are key/value
 * entries in the default SPUtils store. Four notification booleans and the two disabled lists also
 * pass through valueCache, a static map shared by every IMData instance; each of those setters
 * writes the store and the cache together, and each getter reads the cache first and loads from
 * the store or the DAO only on a miss. Once a value is cached, only these setters keep it in step
 * with what is stored. The other getters read SPUtils on every call and return a fixed default
 * when the key is absent.
 */
package com.ixlavia.im.app;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.im.mvp.model.bean.RobotUser;
import com.ixlavia.im.mvp.model.bean.UserBean;
import com.ixlavia.im.mvp.model.db.UserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMData {

    /**
     * Static, so the cache outlives any one IMData and is shared by all of them; Boolean values
     * sit under the first four Key constants and List<String> values under DisabledGroups and
     * DisabledIds.
     */
    private static Map<Key, Object> valueCache = new HashMap<Key, Object>();
    /**
     * Created lazily, and only by the disabled-id and disabled-group methods; the contact and
     * robot methods build a new UserDao on every call instead.
     */
    private UserDao dao = null;
  protected Context context = null;
    /**
     * The context given here is the one every UserDao built by this instance receives.
     */
    public IMData(Context ctx){
        context = ctx;
    }

    /*当前用户*/
    private static String SHARED_KEY_CURRENTUSER_USERNAME = "SHARED_KEY_CURRENTUSER_USERNAME";
    private static String SHARED_KEY_CURRENTUSER_NICK = "SHARED_KEY_CURRENTUSER_NICK";
    /*当前用户的学号*/
    private static String SHARED_KEY_CURRENTUSER_STUDENTID = "SHARED_KEY_CURRENTUSER_STUDENTID";

    private static String SHARED_KEY_CURRENTUSER_AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static String SHARED_KEY_SETTING_NOTIFICATION = "shared_key_setting_notification";
    private static String SHARED_KEY_SETTING_SOUND = "shared_key_setting_sound";
    private static String SHARED_KEY_SETTING_VIBRATE = "shared_key_setting_vibrate";
    private static String SHARED_KEY_SETTING_SPEAKER = "shared_key_setting_speaker";
    private static String SHARED_KEY_SETTING_GROUPS_SYNCED = "SHARED_KEY_SETTING_GROUPS_SYNCED";
    private static String SHARED_KEY_SETTING_CONTACT_SYNCED = "SHARED_KEY_SETTING_CONTACT_SYNCED";
    private static String SHARED_KEY_SETTING_BALCKLIST_SYNCED = "SHARED_KEY_SETTING_BALCKLIST_SYNCED";
    private static String SHARED_KEY_SETTING_CHATROOM_OWNER_LEAVE = "shared_key_setting_chatroom_owner_leave";
    private static String SHARED_KEY_SETTING_DELETE_MESSAGES_WHEN_EXIT_GROUP = "shared_key_setting_delete_messages_when_exit_group";
    private static String SHARED_KEY_SETTING_TRANSFER_FILE_BY_USER = "shared_key_setting_transfer_file_by_user";
    private static String SHARED_KEY_SETTING_AUTODOWNLOAD_THUMBNAIL = "shared_key_setting_autodownload_thumbnail";
    private static String SHARED_KEY_SETTING_AUTO_ACCEPT_GROUP_INVITATION = "shared_key_setting_auto_accept_group_invitation";
    private static String SHARED_KEY_SETTING_ADAPTIVE_VIDEO_ENCODE = "shared_key_setting_adaptive_video_encode";
    private static String SHARED_KEY_SETTING_OFFLINE_PUSH_CALL = "shared_key_setting_offline_push_call";
    private static String SHARED_KEY_MSG_ROAMING = "SHARED_KEY_MSG_ROAMING";
    private static String SHARED_KEY_SHOW_MSG_TYPING = "SHARED_KEY_SHOW_MSG_TYPING";
    private static String SHARED_KEY_CALL_MIN_VIDEO_KBPS = "SHARED_KEY_CALL_MIN_VIDEO_KBPS";
    private static String SHARED_KEY_CALL_MAX_VIDEO_KBPS = "SHARED_KEY_CALL_Max_VIDEO_KBPS";
    private static String SHARED_KEY_CALL_MAX_FRAME_RATE = "SHARED_KEY_CALL_MAX_FRAME_RATE";
    private static String SHARED_KEY_CALL_AUDIO_SAMPLE_RATE = "SHARED_KEY_CALL_AUDIO_SAMPLE_RATE";
    private static String SHARED_KEY_CALL_BACK_CAMERA_RESOLUTION = "SHARED_KEY_CALL_BACK_CAMERA_RESOLUTION";
    private static String SHARED_KEY_CALL_FRONT_CAMERA_RESOLUTION = "SHARED_KEY_FRONT_CAMERA_RESOLUTIOIN";
    private static String SHARED_KEY_CALL_FIX_SAMPLE_RATE = "SHARED_KEY_CALL_FIX_SAMPLE_RATE";


    //获取联系人列表
    public Map<String, UserBean> getContactList() {
        // A new UserDao is built on each call, so nothing is held between contact reads.
        return new UserDao(context).getContactList();
    }

    //存储联系人列表
    public boolean saveContactList(List<UserBean> contactList) {
        // Returns true whatever the DAO save does, so the result tells the caller nothing about
        // success.
        new UserDao(context).saveContactList(contactList);


        return true;
    }

    public void saveContact(UserBean user) {

        new UserDao(context).saveContact(user);

    }
    //获取机器人列表
    public Map<String, RobotUser> getRobotList() {
        return new UserDao(context).getRobotUser();
    }

    //存储机器人列表
    public boolean saveRobotList(List<RobotUser> robotList) {
        new UserDao(context).saveRobotUser(robotList);
        return true;
    }


    public void setCurrentUserName(String username) {
        SPUtils.getInstance().put(SHARED_KEY_CURRENTUSER_USERNAME,username);
    }

    /**
     * Returns null until setCurrentUserName has stored a value.
     */
    public String getCurrentUsernName() {
        return SPUtils.getInstance().getString(SHARED_KEY_CURRENTUSER_USERNAME, null);
    }

    public void setCurrentNickName(String username) {
        SPUtils.getInstance().put(SHARED_KEY_CURRENTUSER_NICK, username);
    }

    public String getCurrentNickName() {
        return SPUtils.getInstance().getString(SHARED_KEY_CURRENTUSER_NICK, null);
    }

    public void setStudentId(String username) {
        SPUtils.getInstance().put(SHARED_KEY_CURRENTUSER_STUDENTID, username);
    }

    public String getStudentId() {
        return SPUtils.getInstance().getString(SHARED_KEY_CURRENTUSER_STUDENTID, null);
    }

    public void setSettingMsgNotification(boolean paramBoolean) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_NOTIFICATION, paramBoolean);
        // Updating the cache here means the next getSettingMsgNotification returns this value
        // without reading the store.
        valueCache.put(Key.VibrateAndPlayToneOn,paramBoolean);
    }

    public boolean getSettingMsgNotification() {
        // First call: the cache misses, the store is read with default true (e.g. nothing saved
        // yields true), and the Boolean is cached; later calls return the cached Boolean directly.
        Object vibrateAndPlayToneOn = valueCache.get(Key.VibrateAndPlayToneOn);
        if(vibrateAndPlayToneOn == null) {
            vibrateAndPlayToneOn = SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_NOTIFICATION, true);
            valueCache.put(Key.VibrateAndPlayToneOn, vibrateAndPlayToneOn);
        }
        // Only Boolean values are ever put under this key, which is what lets the cast and
        // unboxing succeed.
        return ((Boolean)vibrateAndPlayToneOn).booleanValue();
    }

    public void setSettingMsgSound(boolean paramBoolean) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_SOUND, paramBoolean);
        valueCache.put(Key.PlayToneOn, paramBoolean);
    }

    /**
     * Same cache-then-store pattern as getSettingMsgNotification, default true when nothing is
     * stored.
     */
    public boolean getSettingMsgSound() {
        Object playToneOn = valueCache.get(Key.PlayToneOn);
        if (playToneOn == null) {
            playToneOn = SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_SOUND, true);
            valueCache.put(Key.PlayToneOn, playToneOn);
        }
        return ((Boolean)playToneOn).booleanValue();
    }

    public void setSettingMsgVibrate(boolean paramBoolean) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_VIBRATE, paramBoolean);
        valueCache.put(Key.VibrateOn, paramBoolean);
    }

    public boolean getSettingMsgVibrate() {
        Object vibrateOn = valueCache.get(Key.VibrateOn);
        if(vibrateOn == null) {
            vibrateOn = SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_VIBRATE, true);
            valueCache.put(Key.VibrateOn, vibrateOn);
        }
        return ((Boolean)vibrateOn).booleanValue();
    }

    public void setSettingMsgSpeaker(boolean paramBoolean) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_SPEAKER, paramBoolean);
        valueCache.put(Key.SpakerOn, paramBoolean);
    }

    /**
     * Same cache-then-store pattern, default true, keyed by Key.SpakerOn.
     */
    public boolean getSettingMsgSpeaker() {
        Object speakerOn = valueCache.get(Key.SpakerOn);
        if(speakerOn == null) {
            speakerOn = SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_SPEAKER, true);
            valueCache.put(Key.SpakerOn, speakerOn);
        }
        return ((Boolean)speakerOn).booleanValue();
    }

    public void setGroupsSynced(boolean synced) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_GROUPS_SYNCED, synced);
    }

    /**
     * Sync flags default to false, so until a setter runs, groups, contacts and the blacklist all
     * report not synced.
     */
    public boolean isGroupsSynced() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_GROUPS_SYNCED, false);
    }

    public void setContactSynced(boolean synced) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_CONTACT_SYNCED, synced);
    }

    public boolean isContactSynced() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_CONTACT_SYNCED, false);
    }

    public void setBlacklistSynced(boolean synced) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_BALCKLIST_SYNCED, synced);
    }

    public boolean isBacklistSynced() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_BALCKLIST_SYNCED, false);
    }

    public void allowChatroomOwnerLeave(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_CHATROOM_OWNER_LEAVE, value);
    }

    /**
     * Unlike the sync flags, this and the following switches default to true when nothing has been
     * stored.
     */
    public boolean isChatroomOwnerLeaveAllowed() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_CHATROOM_OWNER_LEAVE, true);
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_DELETE_MESSAGES_WHEN_EXIT_GROUP, value);
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_DELETE_MESSAGES_WHEN_EXIT_GROUP, true);
    }

    public void setTransfeFileByUser(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_TRANSFER_FILE_BY_USER, value);

    }

    public boolean isSetTransferFileByUser() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_TRANSFER_FILE_BY_USER, true);
    }

    public void setAutodownloadThumbnail(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_AUTODOWNLOAD_THUMBNAIL, value);
    }

    public boolean isSetAutodownloadThumbnail() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_AUTODOWNLOAD_THUMBNAIL, true);
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_AUTO_ACCEPT_GROUP_INVITATION, value);

    }

    public boolean isAutoAcceptGroupInvitation() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_AUTO_ACCEPT_GROUP_INVITATION, true);
    }

    public void setAdaptiveVideoEncode(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_ADAPTIVE_VIDEO_ENCODE, value);

    }

    public boolean isAdaptiveVideoEncode() {
        // Defaults to false, unlike most neighbouring switches.
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_ADAPTIVE_VIDEO_ENCODE, false);
    }

    public void setPushCall(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SETTING_OFFLINE_PUSH_CALL, value);
    }

    public boolean isPushCall() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SETTING_OFFLINE_PUSH_CALL, true);
    }

    public boolean isMsgRoaming() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_MSG_ROAMING, false);
    }

    public void setMsgRoaming(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_MSG_ROAMING, value);
    }

    public boolean isShowMsgTyping() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_SHOW_MSG_TYPING, true);
    }

    public void showMsgTyping(boolean value) {
        SPUtils.getInstance().put(SHARED_KEY_SHOW_MSG_TYPING, value);
    }
    public int getCallMinVideoKbps(){
        // Numeric call settings return -1 when nothing is stored, which lets callers tell an unset
        // value from any stored rate.
        return SPUtils.getInstance().getInt(SHARED_KEY_CALL_MIN_VIDEO_KBPS, -1);
    }
    public void setCallMinVideoKbps(int bps){
        SPUtils.getInstance().put(SHARED_KEY_CALL_MIN_VIDEO_KBPS, bps);
    }
    public int getCallMaxVideoKbps(){
        return SPUtils.getInstance().getInt(SHARED_KEY_CALL_MAX_VIDEO_KBPS, -1);
    }
    public void setCallMaxVideoKbps(int bps){
        SPUtils.getInstance().put(SHARED_KEY_CALL_MAX_VIDEO_KBPS, bps);
    }

    public int getCallMaxFrameRate(){
        return SPUtils.getInstance().getInt(SHARED_KEY_CALL_MAX_FRAME_RATE, -1);
    }
    public void setCallMaxFrameRate(int rate){
        SPUtils.getInstance().put(SHARED_KEY_CALL_MAX_FRAME_RATE, rate);
    }
    public int getCallAudioSampleRate(){
        return SPUtils.getInstance().getInt(SHARED_KEY_CALL_AUDIO_SAMPLE_RATE, -1);
    }
    public void setCallAudioSampleRate(int sampleRate){
        SPUtils.getInstance().put(SHARED_KEY_CALL_AUDIO_SAMPLE_RATE, sampleRate);
    }
    public String getCallBackCameraResolution(){
        // Resolution settings return an empty string when nothing is stored.
        return SPUtils.getInstance().getString(SHARED_KEY_CALL_BACK_CAMERA_RESOLUTION, "");
    }
    public void setCallBackCameraResolution(String resolution){
        SPUtils.getInstance().put(SHARED_KEY_CALL_BACK_CAMERA_RESOLUTION, resolution);
    }
    public String getCallFrontCameraResolution(){
        return SPUtils.getInstance().getString(SHARED_KEY_CALL_FRONT_CAMERA_RESOLUTION, "");
    }
    public void setCallFrontCameraResolution(String resolution){
        SPUtils.getInstance().put(SHARED_KEY_CALL_FRONT_CAMERA_RESOLUTION, resolution);
    }
    public boolean isCallFixedVideoResolution() {
        return SPUtils.getInstance().getBoolean(SHARED_KEY_CALL_FIX_SAMPLE_RATE, false);
    }
    public void setCallFixedVideoResolution(boolean value){
        SPUtils.getInstance().put(SHARED_KEY_CALL_FIX_SAMPLE_RATE, value);
    }


    //缓存键
    enum Key{
        /**
         * The first four constants key cached Booleans; DisabledGroups and DisabledIds key cached
         * string lists.
         */
        VibrateAndPlayToneOn,
        VibrateOn,
        PlayToneOn,
        SpakerOn,
        DisabledGroups,
        DisabledIds
    }

    /**
     * The caller's list object itself goes into the cache, so later changes the caller makes to it
     * show up in getDisabledIds; setDisabledGroups copies instead.
     */
    public void setDisabledIds(List<String> ids) {
        // Lazily creates the shared dao on first use by any disabled-list method.
        if(dao == null){
            dao = new UserDao(context);
        }
        dao.setDisabledIds(ids);
        valueCache.put(Key.DisabledIds, ids);
    }

    public List<String> getDisabledIds() {
        // The cache is checked before the dao is created, but the dao is still created on every
        // call if missing so the fallback path can use it.
        Object ids = valueCache.get(Key.DisabledIds);
        if(dao == null){
            dao = new UserDao(context);
        }
        // If the DAO returns null, null is cached, and since HashMap.get then returns null again,
        // the next call reloads from the DAO.
        if(ids == null) {
            ids = dao.getDisabledIds();
            valueCache.put(Key.DisabledIds, ids);
        }
        // Unchecked cast; only List<String> values are put under Key.DisabledIds.
        return (List<String>) ids;
    }

    public void setDisabledGroups(List<String> groups) {
        if(dao == null){
            dao = new UserDao(context);
        }
        // Copies the given groups into a new list, so the stored and cached list does not change
        // when the caller later edits its own; a null argument throws NullPointerException at
        // addAll.
        List<String> groupsTotal = new ArrayList<String>();
        groupsTotal.addAll(groups);
        dao.setDisabledGroups(groupsTotal);
        valueCache.put(Key.DisabledGroups, groupsTotal);
    }

    public List<String> getDisabledGroups() {
        Object groupsTotal = valueCache.get(Key.DisabledGroups);
        if(dao == null){
            dao = new UserDao(context);
        }
        if(groupsTotal == null) {
            // A cache miss loads from the DAO and caches the result, the same way getDisabledIds
            // does.
            groupsTotal = dao.getDisabledGroups();
            valueCache.put(Key.DisabledGroups, groupsTotal);
        }
        return (List<String>) groupsTotal;
    }


}
