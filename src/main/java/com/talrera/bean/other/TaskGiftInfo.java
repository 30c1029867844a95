/*
 * Holds a list of icon strings and a single box award text.
 */
package com.talrera.bean.other;

import java.util.List;

public class TaskGiftInfo {
    //娃娃头像
    public List<String> iconArray;
    public String boxAwardInfo;
}
