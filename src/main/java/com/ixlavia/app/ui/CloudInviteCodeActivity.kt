package com.ixlavia.app.ui

/**
 * 云校版（appType 3）已登录时的入口：输入学校名称或邀请码加入学校，即加入学校页的流程。
 */
class CloudInviteCodeActivity : JoinSchoolActivity()
