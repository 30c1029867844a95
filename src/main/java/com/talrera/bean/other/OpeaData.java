/*
 * Pairs an int on switch with the list of OperationAct menu entries.
 */
package com.talrera.bean.other;

import java.util.List;

public class OpeaData {

    public int on; //是否展示开服活动
    public List<OperationAct> menu; //开屏庆典活动
}
