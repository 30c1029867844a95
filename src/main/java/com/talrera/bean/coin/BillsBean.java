package com.talrera.bean.coin;

import java.util.List;

/**
 * One page of the coin bill: each entry's title, the coins it added or took, and its time in
 * epoch seconds as text.
 */
public class BillsBean {
    public List<History> list;

    public static class History {
        public String title;
        public int number;
        public String time;
    }
}
