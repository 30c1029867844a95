/*
 * Holds a share-success reply: a code, a message and a Data block of five strings.
 * IInviteQRCodeMVP imports a different ShareSuccessBean.
 */
package com.talrera.module.inviteqrcode;

public class ShareSuccessBean {

    public int code;
    public String msg;
    public Data data;

    public static class Data {

        public String purpose;
        public String leftcount;
        public String reach;
        public String amount;
        public String finishCount;
    }
}
