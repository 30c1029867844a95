package com.talrera.bean.dolls;

import java.io.Serializable;
import java.util.List;

/**
 * The user's game records (list) or appealable records (appealRecord), with how many appeals are
 * left (leftNum) and the total of records (totalNum).
 */
public class DollsRecordEntity {
    public int leftNum;
    public int totalNum;
    private List<PlayListBean> list;
    private List<PlayListBean> appealRecord;

    public List<PlayListBean> getList() {
        return list;
    }

    public List<PlayListBean> getAppealRecord() {
        return appealRecord;
    }

    /**
     * One game: its id, room and machine, the doll, when it started (epoch seconds as text), its
     * result (above 1 is a catch) and its appeal status.
     */
    public static class PlayListBean implements Serializable {
        public String gameId;
        private String roomId;
        private String machineId;
        private String dollName;
        private String icon;
        private String startTime;
        private int result;
        private int status;

        public String getRoomId() {
            return roomId;
        }

        public String getMachineId() {
            return machineId;
        }

        public String getDollName() {
            return dollName;
        }

        public String getIcon() {
            return icon;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }
    }
}
