package com.talrera.bean.agroa;

import com.talrera.bean.other.WaWaListInfo;

import java.util.List;

/**
 * One page of host-led live rooms.
 */
public class AgroaListBean {
    public List<WaWaListInfo> list;
}
