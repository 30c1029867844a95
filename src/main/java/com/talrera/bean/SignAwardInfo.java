/*
 * Holds two amount counts and a list of award entries, each a type code, text and image string.
 */
package com.talrera.bean;

import java.util.List;

public class SignAwardInfo {

    public int silverAmount;
    public int amount;
    public List<SignAwardVosDTO> signAwardVos;


    public static class SignAwardVosDTO {
        public String awardType; // 1-积分 2-游戏币 3-服装 4-优惠卷
        public String awardContext;
        public String awardImg;
    }
}
