/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf.model.entity;

import java.util.List;

/** The web chat's schedule: its ids, the entrances to choose from and the leave-message nodes. */
public class ScheduleConfig {
    private String scheduleId;
    private String processId;
    private EntranceNodeBean entranceNode;
    private List<Object> leavemsgNodes;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public List<Object> getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean {
        private List<EntrancesBean> entrances;

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public static class EntrancesBean {
            private String _id;
            private String name;
            private String processTo;
            private String processType;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }
        }
    }
}
