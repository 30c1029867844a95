package com.talrera.net.im;

/**
 * The older screens' handle on the IM socket, com.talrera.compose.im.IMClient.
 */
public class IMClient {
    private static final IMClient INS = new IMClient();

    public static IMClient getIns() {
        return INS;
    }

    public static void disconnect() {
        com.talrera.compose.im.IMClient.getIns().disconnect();
    }

    public boolean sendObject(Object bean) {
        return com.talrera.compose.im.IMClient.getIns().sendMessageV2(bean);
    }
}
