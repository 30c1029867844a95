/*
 * Invite data built from an InviteBean and extending BaseBean.
 */
package com.talrera.bean.other;

public class QRCodeBaseInfo extends BaseBean{
    public String inviteCode;
    public String invitePicture;
    public String inviteURL;
    public int isShowInvite;


    /**
     * Copies only code and picture, so inviteURL stays null and isShowInvite 0; a null inviteBean
     * throws NullPointerException.
     */
    public QRCodeBaseInfo(InviteBean inviteBean) {
        this.inviteCode = inviteBean.inviteCode;
        this.invitePicture = inviteBean.invitePicture;
    }
}
