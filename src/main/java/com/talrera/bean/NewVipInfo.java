package com.talrera.bean;

import java.util.List;

/**
 * vip
 */

public class NewVipInfo {

    //vip套餐列表
    public List<LljVipTypeVo> vipItems;
}
