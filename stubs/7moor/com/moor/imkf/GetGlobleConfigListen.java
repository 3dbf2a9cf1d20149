/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf;

import com.moor.imkf.model.entity.ScheduleConfig;

public interface GetGlobleConfigListen {
    void getSchedule(ScheduleConfig config);

    void getPeers();
}
