/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: the kinds of system message.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    undefined, ApplyJoinTeam, RejectTeamApply, TeamInvite, DeclineTeamInvite, AddFriend
}
