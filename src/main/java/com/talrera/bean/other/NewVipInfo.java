/*
 * Wraps the list of VIP product options, each described by LljVipTypeVo.
 */
package com.talrera.bean.other;

import java.util.List;

public class NewVipInfo {

    /**
     * 普通vip list
     */
    public List<LljVipTypeVo> vipList;

}
