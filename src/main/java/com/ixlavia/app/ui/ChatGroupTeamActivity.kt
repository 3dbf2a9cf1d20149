package com.ixlavia.app.ui

import com.ixlavia.app.R
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * IM 群聊页面（XKitRouter 的 team 页面），chat_account_id 为群号: 群的消息, 发送文字消息
 */
class ChatGroupTeamActivity : ChatPersonalActivity() {

    override val sessionType = SessionTypeEnum.Team

    override fun setLayoutId(): Int = R.layout.activity_group_team_chat
}
