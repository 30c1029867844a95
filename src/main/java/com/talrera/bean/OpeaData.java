/*
 * Operation activity list with an int switch field.
 */
package com.talrera.bean;

import java.util.List;

public class OpeaData {
    public List<OperationAct> acts;
    public int on;   //0开启  1关闭
}
