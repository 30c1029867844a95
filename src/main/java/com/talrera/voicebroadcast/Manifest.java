package com.talrera.voicebroadcast;

public final class Manifest {
    /**
     * Permission names as strings; they carry the com.talrera.wawaji prefix, not this package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.talrera.wawaji.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.talrera.wawaji.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.talrera.wawaji.permission.MIPUSH_RECEIVE";
    }
}
