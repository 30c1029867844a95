/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.talrera.bean.main;

public class NewYearDialogInfo {
    //每日弹窗信息
}
