/*
 * Extends BaseBean with a data payload of invite details: an amount, an invite code, a picture and
 * a URL, all kept as strings.
 */
package com.talrera.bean;

public class QRCodeBaseInfo extends BaseBean{
    private QRCodeInfo data;

    public QRCodeInfo getData() {
        return data;
    }

    public void setData(QRCodeInfo data) {
        this.data = data;
    }

    /**
     * QRCodeInfo is a non-static inner class, so every instance is tied to an enclosing
     * QRCodeBaseInfo and must be created as outer.new QRCodeInfo() from outside.
     */
    public class QRCodeInfo{
        /**
         * Kept as a String, so this class does no numeric parsing of the amount.
         */
        private String amount;
        private String inviteCode;
        private String invitePicture;
        private String inviteURL;

        public String getAmount() {
            return amount;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInvitePicture() {
            return invitePicture;
        }

        public String getInviteURL() {
            return inviteURL;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setInvitePicture(String invitePicture) {
            this.invitePicture = invitePicture;
        }

        public void setInviteURL(String inviteURL) {
            this.inviteURL = inviteURL;
        }
    }
}
