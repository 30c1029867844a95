/*
 * Pairs a title, which is empty rather than null by default, with a list of MainDolls.
 */
package com.talrera.bean.other;

import com.talrera.bean.main.MainDolls;

import java.util.List;

public class RecommendInfo {
    public String title="";
    public List<MainDolls> list;
}
