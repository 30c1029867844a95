/*
 * Maps a restore-game XML message whose restoreGame child holds the game state in attributes:
 * result code, remaining time, and the user, doll, room, machine, flow and order ids. Parsing is
 * non-strict and every member is optional. Absent attributes leave ints at 0 and strings null.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BajiRestoreIq {
    @Element(required = false)
    public RestoreGame restoreGame;

    @Override
    public String toString() {
        return "BajiRestoreIq{" +
                "restoreGame=" + restoreGame +
                '}';
    }

    public static class RestoreGame {
        /**
         * Numeric attributes are parsed as numbers; when absent, code and leftTime stay 0.
         */
        @Attribute(required = false)
        public int code;
        @Attribute(required = false)
        public long leftTime;
        @Attribute(required = false)
        public String username;
        @Attribute(required = false)
        public String dollId;
        @Attribute(required = false)
        public String roomId;
        @Attribute(required = false)
        public String machineId;
        @Attribute(required = false)
        public String flow;
        @Attribute(required = false)
        public String orderId;

        /**
         * Debug text of the restored state, with strings quoted and null printed as null.
         */
        @Override
        public String toString() {
            return "RestoreGame{" +
                    "code=" + code +
                    ", leftTime=" + leftTime +
                    ", username='" + username + '\'' +
                    ", dollId='" + dollId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", machineId='" + machineId + '\'' +
                    ", flow='" + flow + '\'' +
                    '}';
        }
    }
}
