/*
 * Serializable holder for a novice machine offer. The display fields are public, while image,
 * machineId and productId are private and reached only through plain getters and setters that
 * store and return values unchanged.
 */
package com.talrera.bean.wawajiLive;

import java.io.Serializable;

public class NoviceHoldMachine implements Serializable {

    /**
     * 1 线上抓娃娃  2扭蛋机
     */
    public int type;
    public int zfbAward;
    public String aliImage;//  支付宝大图
    public String huaWeiImage;//  华为大图
    public String smallImageAli;//  支付宝小图
    public String smallImageWeiXin;//  微信小图
    public String activityDesc;//  活动说明

    /**
     * The setters do no checking, so null or any string is accepted and returned as is.
     */
    private String image;//大图
    private String machineId;
    private String productId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
